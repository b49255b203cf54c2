/*
 * Iterates over the objects of one type in an indexed record file: each next seeks to the stored
 * start offset, skips the object's start line, builds an empty generated object through
 * XBDTParse.ucl and lets it parse lines up to the next object start. hasNext closes the file once
 * every offset is used.
 */
package de.teldenix.shared.xbdt;

import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class XBDTParseIterator implements Iterator<XBDTParse> {
	private static final Logger LOG = LogManager.getLogger(XBDTParse.class);

	private RandomAccessFile isr;
	private List<Long> positions;
	private int index = 0;
	private int count = 0;
	private String objectKennung;

	public XBDTParseIterator(RandomAccessFile isr, String objectKennung, List<Long> positions) throws MalformedURLException {
		this.isr = isr;
		this.objectKennung = objectKennung;
		this.positions = positions;
		count = positions.size();
	}

	@Override
	public boolean hasNext() {
		if (index < count)
			return true;

		close();
		return false;
	}

	@Override
	public XBDTParse next() {
		if (index >= count)
			throw new NoSuchElementException();
		XBDTParse ob = null;
		try {
			// The class name ends with the last four characters of objectKennung; any failure here
			// or while reading is logged and rethrown as IllegalStateException.
			Class<?> cl = Class.forName("xBDT.generated.xBDTSyscon" + this.objectKennung.substring(objectKennung.length() - 4), true, XBDTParse.ucl);

			@SuppressWarnings("unchecked") // der Ausnahmefall nicht schlimm!
			Constructor<XBDTParse> cons = (Constructor<XBDTParse>) cl.getConstructor(String.class);

			ob = cons.newInstance("");

			isr.seek(positions.get(index));
			isr.readLine(); // todo: sollte nichts ausmachen, aber warum ist da jetzt eine Leerzeile?

			index += 1;

			ob.parse(isr, XBDTParse.getLine(isr), objectKennung);

			// Called for its side effect: after the last element the file is closed at once.
			hasNext();
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
			throw new IllegalStateException(e);
		}
		return ob;
	}

	/**
	 * Removal does nothing instead of throwing.
	 */
	@Override
	public void remove() {
	}

	public int getIndex() {
		return index;
	}

	public int getCount() {
		return count;
	}

	public void close() {
		try {
			isr.close();
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
		}
	}
}

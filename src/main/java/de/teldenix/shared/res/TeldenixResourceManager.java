/*
 * Opens an archive file once, caches its headers, and then serves named entries from it either as
 * raw streams or as a fixed number of Java-serialized objects; reads are only meaningful before
 * close releases the archive.
 */
package de.teldenix.shared.res;

import de.teldenix.shared.archive.TeldenixArchiveFileManager;
import de.teldenix.shared.archive.exceptions.BadFileDescriptorException;
import de.teldenix.shared.archive.exceptions.BadVersionException;
import de.teldenix.shared.archive.exceptions.PrematureEndOfFileException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class TeldenixResourceManager {
	private TeldenixArchiveFileManager arc;
	private static final Logger LOG = LogManager.getLogger(TeldenixResourceManager.class);


	public TeldenixResourceManager(String filename) throws BadVersionException, IOException,
			BadFileDescriptorException, PrematureEndOfFileException {
		arc = TeldenixArchiveFileManager.openArchive(new File(filename));
		arc.cacheHeaders();
	}

	public InputStream getInputStream(String filename) throws BadVersionException, IOException,
			BadFileDescriptorException, PrematureEndOfFileException {
		return arc.getInputStream(filename);
	}

	/**
	 * Reads exactly count objects in stream order from the named entry. Any failure, including an
	 * entry holding fewer objects than count, is logged and yields null rather than a partial
	 * array, and the stream is closed in both cases.
	 */
	public Object[] readObjects(String filename, int count) {
		try (ObjectInputStream ois = new ObjectInputStream(arc.getInputStream(filename))) {

			Object[] result = new Object[count];
			for (int i = 0; i < count; i++) {
				result[i] = ois.readObject();
			}
			return result;

		} catch (Exception e) {
			LOG.error("Exception", e);
			return null;
		}

	}

	public void close() throws IOException {
		arc.close();
	}

}

/*
 * Lists a print service's paper trays on the Windows JDK by reaching through reflection into
 * private members of sun.print.Win32PrintService. Both methods read the printer field and port,
 * fetch native tray IDs and native tray names as parallel arrays, and turn each ID into a
 * MediaTray via findMediaTray. getMediaTrays pairs each supported MediaTray value with a native
 * name where one is known, while getNativeMediaTrays returns the native trays themselves.
 * Reflection failures are logged and leave the results empty or partial rather than throwing.
 */
package de.teldenix.client.app.print;

import de.teldenix.ushared.Tupel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaTray;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Win32MediaTrayNamesReader {
	private static final Logger LOG = LogManager.getLogger(Win32MediaTrayNamesReader.class);

	/**
	 * List<Tupel<Integer, String>> is the MediaTray index to name
	 */
	public static List<Tupel<Integer, String>> getMediaTrays(PrintService ps) {
		// Maps a MediaTray value to the native tray name found at the same array position; stays
		// empty for non-Windows services or when reflection fails.
		Map<Integer, String> winID2Name = new HashMap<>();
		List<Tupel<Integer, String>> result = new ArrayList<>();
		try {
			Class<?> w32ps = Class.forName("sun.print.Win32PrintService");
			if (w32ps.isInstance(ps)) {
				try {
					Method mp = ps.getClass().getDeclaredMethod("getPort");
					Method m = ps.getClass().getDeclaredMethod("getAllMediaTrays", String.class,
						String.class);
					Method mn = ps.getClass().getDeclaredMethod("getAllMediaTrayNames", String.class,
						String.class);
					Method mf = ps.getClass().getDeclaredMethod("findMediaTray", int.class);
					Field f = ps.getClass().getDeclaredField("printer");
					f.setAccessible(true);
					m.setAccessible(true);
					mn.setAccessible(true);
					mp.setAccessible(true);

					String port = (String) mp.invoke(ps);

					int[] o = (int[]) m.invoke(ps, f.get(ps), port);
					String[] o2 = (String[]) mn.invoke(ps, f.get(ps), port);
					if (o != null && o2 != null) {
						// IDs and names are matched by position only up to the shorter array, so
						// an unmatched trailing ID or name is dropped.
						for (int tI = 0; tI < Math.min(o.length, o2.length); tI++) {
							winID2Name.put(((MediaTray) mf.invoke(ps, o[tI])).getValue(), o2[tI]);
							LOG.debug("NativTray: " + o2[tI] + ", " + o[tI]);
						}
					}
				} catch (Exception | Error e) {
					LOG.error(e.getMessage(), e);
				}
			}
			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
			Object o = ps.getSupportedAttributeValues(Media.class, flavor, null);
			Class<?> w32mt = Class.forName("sun.print.Win32MediaTray");
			if (o != null && o.getClass().isArray()) {
				for (Media media : (Media[]) o) {
					if (media instanceof MediaTray) {
						String name = null;
						// Only trays that are not Win32MediaTray instances are looked up in the
						// map; Win32MediaTray instances, and any tray without a mapped name, take
						// media.toString().
						if (!w32mt.isInstance(media)) {
							name = winID2Name.get(media.getValue());
						}
						if (name == null) {
							name = media.toString();
						}
						result.add(new Tupel<>(media.getValue(), name));
						LOG.debug(media.getClass() + ": " + name + ", " + media.getValue());
					}
				}
			}
		} catch (ClassNotFoundException e) {
			LOG.debug(e.getMessage(), e);
		}
		return result;
	}

	public static List<MediaTray> getNativeMediaTrays(PrintService ps) {
		List<MediaTray> mediaTrays = new ArrayList<>();
		try {
			Class<?> w32ps = Class.forName("sun.print.Win32PrintService");
			if (w32ps.isInstance(ps)) {
				try {
					Method mp = ps.getClass().getDeclaredMethod("getPort");
					Method m = ps.getClass().getDeclaredMethod("getAllMediaTrays", String.class,
						String.class);
					Method mn = ps.getClass().getDeclaredMethod("getAllMediaTrayNames", String.class,
						String.class);
					Method mf = ps.getClass().getDeclaredMethod("findMediaTray", int.class);
					Field f = ps.getClass().getDeclaredField("printer");
					f.setAccessible(true);
					m.setAccessible(true);
					mn.setAccessible(true);
					mp.setAccessible(true);

					String port = (String) mp.invoke(ps);

					int[] o = (int[]) m.invoke(ps, f.get(ps), port);
					String[] o2 = (String[]) mn.invoke(ps, f.get(ps), port);
					if (o != null && o2 != null) {
						for (int tI = 0; tI < Math.min(o.length, o2.length); tI++) {
							mediaTrays.add(((MediaTray) mf.invoke(ps, o[tI])));
							LOG.debug("NativTray: " + o2[tI] + ", " + o[tI]);
						}
					}
				} catch (Exception | Error e) {
					LOG.error(e.getMessage(), e);
				}
			}
		} catch (ClassNotFoundException e) {
			LOG.debug(e.getMessage(), e);
		}
		return mediaTrays;
	}
}

/*
 * On macOS with a German default locale, loads a properties file from the given path and puts each
 * key and value into the UIManager defaults, logging each pair. When the file can't be read, an
 * info line names the path; on other systems or locales nothing happens.
 */
package de.teldenix.shared.mac;

import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.swing.UIManager;

import org.apache.commons.lang3.SystemUtils;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class MacAquaLookAndFeelLocaleGerman {

	private static Logger LOG = LogManager
			.getLogger(MacAquaLookAndFeelLocaleGerman.class);

	public static final String AQUA_LAF_PROPERTIE_FILE_NAME = "aqua.properties";

	public static void updateLAFAquaForMac(final String path2aquaPropertie) {
		if (SystemUtils.IS_OS_MAC) {
			// Locale.equals compares language and country, so only de and de_DE qualify, while
			// de_AT or de_CH are skipped.
			if (Locale.getDefault().equals(Locale.GERMAN)
					|| Locale.getDefault().equals(Locale.GERMANY)) {
				Properties prop = loadPropertiesFile(path2aquaPropertie);
				if (prop != null) {
					for (Map.Entry<Object, Object> e : prop.entrySet()) {
						// The casts rely on Properties.load yielding only String keys and values.
						String key = (String) e.getKey();
						String value = (String) e.getValue();
						// Hier wird das aquaL&F angepasst
						UIManager.put(key, value);
						LOG.debug("Property: " + key + " , Wert: " + value);
					}
				} else {
					LOG.info(path2aquaPropertie
							+ " konnte nicht gelesen werden.");
				}
			}
		}
	}

	private static Properties loadPropertiesFile(String path2aquaPropertie) {
		Properties prop = null;
		// prop stays null if the file can't be opened, but if load fails midway a partly filled
		// object is returned.
		try (FileReader fr = new FileReader(path2aquaPropertie);) {
			prop = new Properties();
			prop.load(fr);

		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
		}
		return (prop);
	}

}

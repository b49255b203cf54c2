/*
 * Enumerates the languages the user interface supports, each tied to a Locale and a flag image
 * file, and offers lookups from a Locale or a language text back to these entries. A static block
 * fills the Locale-to-constant lookup and the Locale-to-file map in constant order, then caches
 * the locale list and the file-name list built from them; later calls reuse those cached lists.
 * Flag images are loaded on first request from the localization/ resource folder through the
 * context class loader and kept per constant.
 */
package de.teldenix.ushared.i18n;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.swing.ImageIcon;

public enum SupportedLanguages {
		German(Locale.GERMAN, "de.png");
		/**
		 * Keyed by locale in declaration order; two constants with an equal locale would leave
		 * only the later one.
		 */
		private static final Map<Locale, SupportedLanguages> lookup = new LinkedHashMap<>();
		/**
		 * Filled and refreshed by getIcons.
		 */
		private static final Map<Locale, ImageIcon>          icons  = new LinkedHashMap<>();

		public static final LinkedHashMap<Locale, String> ICONS_FILES_MAP = new LinkedHashMap<>();
		private static List<Locale>                       locales;
		@Nullable
		private static List<String>                       languages;
		private static List<String>                       filenames;
		@Nullable
		private ImageIcon                                 imageIcon;
		private String                                    fileName;
		private Locale                                    locale;
		static {

			// Enum constants are built before these static fields exist, so a constructor cannot
			// register itself; the lookup is filled here instead.
			for (SupportedLanguages type : EnumSet.allOf(SupportedLanguages.class)) {
				lookup.put(type.getLocale(), type);
			}
			locales = getAllSupportedLocales(); // must be here, needs lookup

			for (SupportedLanguages type : EnumSet.allOf(SupportedLanguages.class)) {
				ICONS_FILES_MAP.put(type.getLocale(), type.getFileName());
			}

			filenames = getFileNames(); // must be here, needs ICONS_FILES_MAP
		}

		public String getFileName() {
			return fileName;
		}

		public Locale getLocale() {
			return locale;
		}

		public String getLanguage() {
			return locale.getLanguage();
		}

		SupportedLanguages(Locale locale, String fileName) {
			this.locale = locale;
			this.fileName = fileName;
		}

		public static Locale getLocaleByLanguage(String language) {
			// German is the fallback when no supported locale matches.
			Locale locale = Locale.GERMAN;
			locales = getAllSupportedLocales();
			for (Locale clocale : locales) {
				// Matches either the language name in the default display locale, such as "German"
				// on an English system or "Deutsch" on a German one, or the code such as "de"; the
				// first match wins.
				if (clocale.getDisplayLanguage().equals(language) || clocale.getLanguage().equals(language)) {
					locale = clocale;
					break;
				}
			}

			return locale;
		}

		@Nullable
		public static SupportedLanguages get(Locale type) {
			return lookup.get(type);
		}

		public static List<Locale> getAllSupportedLocales() {
			if (locales == null) {
				locales = new LinkedList<>(lookup.keySet());
			}
			return locales;
		}

		public static boolean isLocaleSupported(Locale locale) {
			boolean result = false;
			// True only for a locale equal to a registered one: Locale.GERMANY (de_DE) is not
			// equal to Locale.GERMAN (de), so it gives false.
			SupportedLanguages supportedLanguages = lookup.get(locale);
			if (supportedLanguages != null) {
				result = true;
			}

			return result;
		}

		/**
		 * Matching checks whether the text contains the language code, so "de,en" selects German,
		 * as does any text with "de" inside it. The result order follows a HashSet, not
		 * declaration order.
		 */
		public static List<Locale> getAllSupportedLocalesForLicense(String languages) {
			Set<Locale> locales = lookup.keySet();
			Set<Locale> lLocales = new HashSet<>();
			Iterator<Locale> it = locales.iterator();
			while (it.hasNext()) {
				Locale locale = it.next();
				if (languages.contains(locale.getLanguage())) {
					lLocales.add(locale);
				}
			}

			List<Locale> result = new LinkedList<>(lLocales);

			return result;
		}

		public static List<String> getFileNames() {
			if (filenames == null) {
				filenames = new LinkedList<>(ICONS_FILES_MAP.values());
			}
			return filenames;
		}

		/**
		 * Built once from the cached locales, using display names in the default locale at the
		 * first call; later changes to the default locale leave the list unchanged. Synchronized
		 * so that only one caller builds it.
		 */
		public static synchronized List<String> getAllSupportedLanguages() {
			if (languages == null) {
				languages = new LinkedList<String>();
				for (Locale locale : locales) {
					languages.add(locale.getDisplayLanguage());

				}
			}
			return languages;
		}

		public ImageIcon getImageIcon() {
			if (imageIcon == null) {
				// The resource is looked up from the classpath root, for example
				// localization/de.png for German.
				imageIcon = new ImageIcon(Thread.currentThread()
												.getContextClassLoader()
												.getResource("localization/" + fileName));
			}
			return imageIcon;
		}

		public static Map<Locale, ImageIcon> getIcons() {
			// Refills the shared map on every call; each constant's image is loaded once, and
			// later calls put the same instances again.
			for (SupportedLanguages type : EnumSet.allOf(SupportedLanguages.class)) {
				icons.put(type.getLocale(), type.getImageIcon());
			}
			return icons;
		}

	}

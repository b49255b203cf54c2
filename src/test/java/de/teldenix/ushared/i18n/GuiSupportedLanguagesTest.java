/*
 * Checks the locales, flag icons and currency formats of SupportedLanguages and
 * SupportedCurrencies, plus lookups in UII18NBundle. A second test loads the German flag from a
 * jar through the thread's context class loader. The German enum constant is shared, so both tests
 * clear its cached icon by reflection to force a fresh load.
 */
package de.teldenix.ushared.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import java.awt.MediaTracker;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuiSupportedLanguagesTest {

	/**
	 * Sets the private imageIcon field of SupportedLanguages.German to null, so the next getIcons
	 * or getImageIcon call has to load the flag again.
	 */
	private static void forgetIcon() throws Exception {
		Field f = SupportedLanguages.class.getDeclaredField("imageIcon");
		f.setAccessible(true);
		f.set(SupportedLanguages.German, null);
	}

	@Test
	void localesFlagsAndCurrencies() throws Exception {
		forgetIcon();
		// German is the only locale: an unknown language "xx" falls back to it, and the licence
		// list "de,en" yields German alone.
		assertEquals(List.of(Locale.GERMAN), SupportedLanguages.getAllSupportedLocales());
		assertEquals(Locale.GERMAN, SupportedLanguages.getLocaleByLanguage("de"));
		assertEquals(Locale.GERMAN, SupportedLanguages.getLocaleByLanguage("xx"));
		assertTrue(SupportedLanguages.isLocaleSupported(Locale.GERMAN));
		assertEquals(List.of(Locale.GERMAN), SupportedLanguages.getAllSupportedLocalesForLicense("de,en"));
		ImageIcon icon = SupportedLanguages.getIcons().get(Locale.GERMAN);
		// The flag is expected fully loaded at 16 × 11 pixels.
		assertEquals(MediaTracker.COMPLETE, icon.getImageLoadStatus());
		assertEquals(16, icon.getIconWidth());
		assertEquals(11, icon.getIconHeight());

		assertEquals("\u20ac", SupportedCurrencies.EUR.getSymbol());
		assertTrue(SupportedCurrencies.EUR.getFormat().format(1234.5).endsWith(" \u20ac"));
		assertTrue(SupportedCurrencies.CHF.getFormat().format(2).endsWith(" CHF."));
		assertEquals("Abbrechen", UII18NBundle.getInstance().getStringWithSetLocale("Allgemein.generated.18142963.text"));
		// A key with no entry comes back unchanged.
		assertEquals("kein.Schluessel", UII18NBundle.getInstance().getStringWithSetLocale("kein.Schluessel"));
	}

	@Test
	void flagIconLoadsFromInsideAJar(@TempDir Path dir) throws Exception {
		Path jar = dir.resolve("flags.jar");
		// Copies the flag PNG from the classpath into a one-entry jar under the same resource
		// path.
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar.toFile()));
				InputStream png = SupportedLanguages.class.getClassLoader().getResourceAsStream("localization/de.png")) {
			out.putNextEntry(new ZipEntry("localization/de.png"));
			png.transferTo(out);
		}
		ClassLoader old = Thread.currentThread().getContextClassLoader();
		// A null parent leaves the bootstrap loader as the only delegate, so the flag can only
		// come from the jar. The test expects getImageIcon to go through the context class loader.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { jar.toUri().toURL() }, null)) {
			Thread.currentThread().setContextClassLoader(loader);
			forgetIcon();
			ImageIcon icon = SupportedLanguages.German.getImageIcon();
			assertEquals(MediaTracker.COMPLETE, icon.getImageLoadStatus());
			assertEquals(16, icon.getIconWidth());
		} finally {
			// The old loader is restored and the icon cleared again, so no icon tied to the closed
			// jar loader stays cached for later tests.
			Thread.currentThread().setContextClassLoader(old);
			forgetIcon();
		}
	}
}

/*
 * Drives InternalPreferences through two starts on a folder holding a plain settings file,
 * numbered copies of different ages and a left-over temp folder. It checks which file is loaded,
 * which files are removed and what store writes. In between it stores a Configuration subclass as
 * JSON under its preference name and reads it back from the preferences and from a file.
 */
package de.teldenix.shared.utils.internalprefs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Persistent settings in teldenix.settings.dat and JSON configurations in them. */
class SystemInternalPreferencesTest {

	public static class Cfg extends Configuration {
		public String name;
		public int size;

		@Override
		protected String getPreferenceName() {
			// This is the preference key under which saveConfigurationToDefaultPreference stores
			// the object.
			return "cfg";
		}
	}

	private static Path write(Path dir, String file, String text, long age) throws Exception {
		Path p = Files.writeString(dir.resolve(file), text);
		// Backdates the file by age milliseconds, so the test controls which copy counts as
		// newest.
		Files.setLastModifiedTime(p, FileTime.fromMillis(System.currentTimeMillis() - age));
		return p;
	}

	private static Properties load(Path p) throws Exception {
		Properties prop = new Properties();
		try (Reader r = Files.newBufferedReader(p)) {
			prop.load(r);
		}
		return prop;
	}

	private static List<String> names(Path dir) throws Exception {
		try (Stream<Path> s = Files.list(dir)) {
			return s.map(p -> p.getFileName().toString()).sorted().toList();
		}
	}

	@Test
	void newestSettingsFileIsLoadedAndStored(@TempDir Path dir, @TempDir Path before) throws Exception {
		// stores what earlier tests in this JVM changed, so the settings below start unchanged
		InternalPreferences.initSettingsFile(before.toString());
		InternalPreferences.store();
		Path plain = write(dir, "teldenix.settings.dat", "a=plain\nold=1\n", 30000);
		write(dir, "teldenix.settings.dat1", "a=one\n", 20000);
		write(dir, "teldenix.settings.dat3", "a=three\nfontSize=14\n", 10000);
		// The X suffix is not a number, so this file is the newest yet is neither loaded nor
		// removed.
		write(dir, "teldenix.settings.datX", "a=x\n", 0);
		Files.createDirectories(dir.resolve("tmp/dat"));
		write(dir, "tmp/dat/.0.dat.tmp", "a=half\n", 0);

		InternalPreferences.initSettingsFile(dir.toString());
		// the newest numbered copy wins over older copies and the older plain file, which are removed
		assertEquals("three", InternalPreferences.getPref("a"));
		assertEquals("14", InternalPreferences.getPref(InternalPreferences.VIEW_INITIAL_FONT_SIZE));
		// A key absent from the loaded file falls back to its default.
		assertEquals("DE", InternalPreferences.getPref(InternalPreferences.VIEW_INITIAL_LANGUAGE));
		// The older plain file and copy 1 are deleted, and only the loaded copy, the odd-named
		// file and the temp root remain.
		assertEquals(List.of("teldenix.settings.dat3", "teldenix.settings.datX", "tmp"), names(dir));
		assertFalse(Files.exists(dir.resolve("tmp/dat")), "left-over temp files are discarded");

		InternalPreferences.setPref("b", "2", false);
		InternalPreferences.setPref("a", "", false);
		InternalPreferences.setPref("c", null, false);
		// Store writes to the plain file name, and an empty or null value leaves the key out.
		InternalPreferences.store();
		Properties stored = load(plain);
		assertEquals("2", stored.getProperty("b"));
		assertNull(stored.getProperty("a"));
		assertFalse(stored.containsKey("c"));

		// a settings object as JSON inside a preference
		Cfg cfg = new Cfg();
		cfg.name = "Praxis Süd";
		cfg.size = 3;
		cfg.saveConfigurationToDefaultPreference();
		Cfg back = Configuration.loadConfiguration("cfg", Cfg.class);
		assertEquals("Praxis Süd", back.name);
		assertEquals(3, back.size);
		assertNull(Configuration.loadConfiguration("missing", Cfg.class));
		Path json = Files.write(dir.resolve("cfg.json"), cfg.toByteArray(true));
		assertEquals(3, Configuration.restoreFromJSonFile(json, Cfg.class).size);
		assertNull(Configuration.restoreFromJSonFile(dir.resolve("none.json"), Cfg.class));
		// A folder gives null, just like a file that does not exist.
		assertNull(Configuration.restoreFromJSonFile(dir, Cfg.class));

		// next start: the plain file is now the newest, the stale copy goes; transformers are stored
		InternalPreferences.initSettingsFile(dir.toString(), p -> p.setProperty("t", "x"));
		// Copy 3 is now older than the stored plain file and is deleted.
		assertEquals(List.of("cfg.json", "teldenix.settings.dat", "teldenix.settings.datX", "tmp"), names(dir));
		assertEquals("x", load(plain).getProperty("t"));
		// The stored preference is exactly the object's JSON text.
		assertEquals(cfg.toJSonString(), load(plain).getProperty("cfg"));
	}
}

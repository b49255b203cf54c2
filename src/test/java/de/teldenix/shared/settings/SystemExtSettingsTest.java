/*
 * Checks that ExtSettings reads a UTF-8 properties file, with the Key enum supplying each key and
 * its default. A value in the file wins, and a missing key falls back to its default. A value that
 * cannot be parsed gives null instead of the default.
 */
package de.teldenix.shared.settings;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** External settings from a UTF-8 properties file with defaults. */
class SystemExtSettingsTest {

	enum Key implements ExtSettingEnumInterface {
		SYS_EXT_NAME("Praxis"), SYS_EXT_ON("false"), SYS_EXT_PORT("8080"), SYS_EXT_DEF("7"), SYS_EXT_NONE(null);

		private final String def;

		Key(String def) {
			this.def = def;
		}

		/**
		 * The key is the constant name in lower case, for example SYS_EXT_NAME becomes
		 * sys_ext_name, which matches the keys written into the file.
		 */
		public String getKey() {
			return name().toLowerCase();
		}

		public String getDefaultValue() {
			return def;
		}
	}

	@Test
	void valuesFromFileElseDefaults(@TempDir Path dir) throws Exception {
		// writeString writes UTF-8, so the umlaut only round-trips if ExtSettings also reads
		// UTF-8. The value 12a is deliberately not a number.
		Path f = Files.writeString(dir.resolve("ext.properties"), "sys_ext_name=Ärztehaus\nsys_ext_on=TRUE\nsys_ext_port=12a\n");
		ExtSettings s = new ExtSettings(f.toString(), Key.values());
		assertEquals("Ärztehaus", s.getStringSetting(Key.SYS_EXT_NAME));
		// The upper-case TRUE in the file still gives Boolean.TRUE.
		assertEquals(Boolean.TRUE, s.getBooleanSetting(Key.SYS_EXT_ON));
		// The unparsable 12a yields null, not the default 8080.
		assertNull(s.getIntegerSetting(Key.SYS_EXT_PORT));
		assertNull(s.getStringSetting(Key.SYS_EXT_NONE));
		assertNull(s.getBooleanSetting(Key.SYS_EXT_NONE));
		// sys_ext_def is absent from the file, so its default "7" is parsed into 7.
		assertEquals(7, s.getIntegerSetting(Key.SYS_EXT_DEF));
	}
}

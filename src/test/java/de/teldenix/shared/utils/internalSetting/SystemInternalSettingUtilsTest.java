/*
 * Checks that deleteDeprecatedProperties drops the listed keys from a settings file and leaves the
 * file untouched when none of them occur.
 */
package de.teldenix.shared.utils.internalSetting;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Deprecated keys are removed from a settings file, everything else is kept. */
class SystemInternalSettingUtilsTest {

	@Test
	void deprecatedPropertiesAreDeleted(@TempDir Path dir) throws Exception {
		Path f = Files.writeString(dir.resolve("teldenix.settings.dat"), "#c\nold=1\nkeep=2\nold2=\nold3=x=y\n");
		InternalSettingUtils.deleteDeprecatedProperties(f.toFile(), Set.of("old", "old2", "old3"));
		String n = System.lineSeparator();
		// The comment line and other lines survive, written with the platform line separator, and
		// old3=x=y goes because the key ends at the first '='.
		assertEquals("#c" + n + "keep=2" + n + "old2=" + n, Files.readString(f));

		FileTime time = FileTime.fromMillis(1_000_000_000_000L);
		// A fixed modification time shows whether the second call writes the file.
		Files.setLastModifiedTime(f, time);
		InternalSettingUtils.deleteDeprecatedProperties(f.toFile(), Set.of("none"));
		assertEquals(time, Files.getLastModifiedTime(f), "a file without deprecated keys is not rewritten");
	}
}

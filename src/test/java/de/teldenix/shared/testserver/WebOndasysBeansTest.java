/*
 * Round-trips beans of the test server through JSonUtils. The reminder configuration uses the
 * short keys t and tr, leaves out null fields and ignores unknown keys. The import-directory
 * configuration is saved to and loaded from InternalPreferences, and restored from a string and
 * from a file. OndasysTestExecution sorts by finish date with undated entries last. The import
 * test writes a real preference and clears it in finally, so a failed assertion does not leave a
 * value for later runs.
 */
package de.teldenix.shared.testserver;

import static org.junit.jupiter.api.Assertions.*;

import de.teldenix.ods.enums.OndasysReminderType;
import de.teldenix.shared.utils.JSonUtils;
import de.teldenix.shared.utils.internalprefs.InternalPreferences;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The test server's Ondasys beans as JSON: reminder default, import directory save, load and restore. */
class WebOndasysBeansTest {

	@Test
	void reminderDefaultGoesThroughJsonWithShortKeys() {
		// The expected output has no whitespace, and the default holds type NONE and the time
		// range 08:00-20:00.
		String json = JSonUtils.createJSonString(OndasysReminderConfiguration.createDefaultInstance(), false);
		assertEquals("{\"t\":\"NONE\",\"tr\":\"08:00-20:00\"}", json);
		// The appended space shows that trailing whitespace does not disturb parsing.
		OndasysReminderConfiguration back = JSonUtils.restoreObjectFromUFT8JSONString(json + " ", OndasysReminderConfiguration.class);
		assertEquals(OndasysReminderType.NONE, back.getType());
		assertEquals(OndasysReminderConfiguration.DEFAULT_TIME_RANGE, back.getTimeRange());
		// null fields are left out, unknown keys ignored
		assertEquals("{\"tr\":\"09:00-12:00\"}", JSonUtils.createJSonString(new OndasysReminderConfiguration(null, "09:00-12:00"), false));
		// The unknown key x is ignored, and the result is an object whose type is null.
		assertNull(JSonUtils.restoreObjectFromUFT8JSONString("{\"x\":1}", OndasysReminderConfiguration.class).getType());
	}

	@Test
	void importDirectorySavesLoadsAndRestores(@TempDir Path tmp) throws Exception {
		Path dir = tmp.resolve("fragebogen");
		OndasysQuestionaryImportDirectoryConfiguration cfg = new OndasysQuestionaryImportDirectoryConfiguration(dir);
		// The path is written as its absolute path string under the key "path".
		assertEquals("{\"path\":\"" + dir.toAbsolutePath() + "\"}", cfg.toJSonString());
		try {
			cfg.saveConfigurationToDefaultPreference();
			assertEquals(dir, OndasysQuestionaryImportDirectoryConfiguration.loadConfiguration().getPath());
		} finally {
			// After the preference is reset to an empty string, loadConfiguration gives a null
			// path, as the next assertion checks.
			InternalPreferences.setPref(InternalPreferences.ONDASYS_QSTRY_IMPORT_DIR_PREF, "", false);
		}
		assertNull(OndasysQuestionaryImportDirectoryConfiguration.loadConfiguration().getPath());
		assertEquals(dir, OndasysQuestionaryImportDirectoryConfiguration.restoreFromJSonString(cfg.toJSonString()).getPath());
		Path file = Files.write(tmp.resolve("cfg.json"), cfg.toByteArray(true));
		assertEquals(dir, OndasysQuestionaryImportDirectoryConfiguration.restoreFromJSonFile(file).getPath());
		// A missing file yields a configuration with a null path instead of an exception.
		assertNull(OndasysQuestionaryImportDirectoryConfiguration.restoreFromJSonFile(tmp.resolve("missing.json")).getPath());
		// a null path keeps the old value, an empty one reads as no path
		cfg.setPath(null);
		assertEquals(dir, cfg.getPath());
		cfg.setAbsolutePath("");
		assertNull(cfg.getPath());
	}

	@Test
	void executionsSortByFinishDateWithUndatedLast() {
		List<OndasysTestExecution> list = new ArrayList<>();
		// Finish dates are 3, 0, 1, 0 and 2 milliseconds, where 0 stands for no date, set as null.
		for (long t : new long[] { 3, 0, 1, 0, 2 }) {
			OndasysTestExecution e = new OndasysTestExecution();
			e.setFinishDate(t == 0 ? null : new Date(t));
			list.add(e);
		}
		// This relies on compareTo of OndasysTestExecution, which orders the result 1, 2, 3, null,
		// null.
		Collections.sort(list);
		assertEquals(Arrays.asList(new Date(1), new Date(2), new Date(3), null, null),
				list.stream().map(OndasysTestExecution::getFinishDate).toList());
	}
}

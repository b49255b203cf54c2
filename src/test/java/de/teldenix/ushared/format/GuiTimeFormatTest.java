/*
 * Checks that TimeFormat prints a minute count as zero-padded hours:minutes without wrapping at a
 * day, so 1500 gives "25:00".
 */
package de.teldenix.ushared.format;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GuiTimeFormatTest {

	@Test
	void minutesAsHoursAndMinutes() {
		TimeFormat f = new TimeFormat();
		assertEquals("02:05", f.format(125));
		assertEquals("25:00", f.format(1500));
		assertEquals("00:00", f.format(0));
	}
}

/*
 * Checks medical helpers in Utils: formatting gestational age from days, validity against a year
 * and quarter, the KBV check number format, normalising ICD-10 codes and the groups of
 * ICD10_PATTERN. It also checks compareCode, which orders codes by the numeric value of their
 * digit runs.
 */
package de.teldenix.ushared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.junit.jupiter.api.Test;

class RulesUtilsMedicalTest {

    @Test
    void gestationalAgeInWeeksAndDays() {
        // Days become weeks:days: 40 = 5·7 + 5 gives "5:5", and 280 = 40·7 gives "40:0".
        assertEquals("5:5", Utils.formatGestationalAge(40));
        assertEquals("40:0", Utils.formatGestationalAge(280));
        assertNull(Utils.formatGestationalAge(null));
    }

    @Test
    void validityAgainstYearAndQuarter() {
        // Against 2024 Q4, the test expects 2025/1 and 2024/4 to pass, 2024/3 and 2023 to fail,
        // and a year of -1 to pass whatever its quarter.
        assertTrue(Utils.checkGueltigkeit(2024, 4, -1, 0));
        assertFalse(Utils.checkGueltigkeit(2024, 4, 2023, 12));
        assertTrue(Utils.checkGueltigkeit(2024, 4, 2025, 1));
        assertFalse(Utils.checkGueltigkeit(2024, 4, 2024, 3));
        assertTrue(Utils.checkGueltigkeit(2024, 4, 2024, 4));
    }

    @Test
    void kbvCheckNumbers() {
        // Only the X prefix is accepted here, and the last group must have two digits.
        assertTrue(Utils.validKBVPruefnummer("X/123/4567/89/01"));
        assertFalse(Utils.validKBVPruefnummer("Y/123/4567/89/01"));
        assertFalse(Utils.validKBVPruefnummer("Z/123/4567/89/01"));
        assertFalse(Utils.validKBVPruefnummer("X/123/4567/89/0"));
        assertFalse(Utils.validKBVPruefnummer(null));
    }

    @Test
    void icdCodesUnformattedAndMatched() {
        // Each case is trimmed, upper-cased, stripped of the dot and cut before the suffix (" G",
        // "-V", "†"), so " i10.9 G" gives "I109". null gives an empty string.
        assertEquals("I109", Utils.unformatCode(" i10.9 G"));
        assertEquals("E11", Utils.unformatCode("E11.-V"));
        assertEquals("A011", Utils.unformatCode("A01.1†"));
        assertEquals("Z000", Utils.unformatCode("Z00.0"));
        assertEquals("", Utils.unformatCode(null));
        // Group 1 holds the code up to two digits after the dot, and groups 2 and 3 hold one
        // trailing letter each. Without a dot (W10), with three decimals or with a single digit
        // the pattern does not match.
        Matcher m = Utils.ICD10_PATTERN.matcher("I10.90GL");
        assertTrue(m.matches());
        assertEquals("I10.90", m.group(1));
        assertEquals("G", m.group(2));
        assertEquals("L", m.group(3));
        assertTrue(Utils.ICD10_PATTERN.matcher("E11.-").matches());
        assertTrue(Utils.ICD10_PATTERN.matcher("u07.1z").matches());
        assertFalse(Utils.ICD10_PATTERN.matcher("W10").matches());
        assertFalse(Utils.ICD10_PATTERN.matcher("I10.901").matches());
        assertFalse(Utils.ICD10_PATTERN.matcher("I1").matches());
    }

    @Test
    void codesCompareNumerically() {
        // Digit runs compare by value and letters ignore case: I10.9 comes before I10.10 because 9
        // < 10, and A2 before a10 because 2 < 10. The empty string sorts first and a leading digit
        // sorts before letters. null counts as empty, and a shorter prefix (A1 before A1.1) sorts
        // first.
        List<String> codes = new ArrayList<>(List.of("I10.10", "a10", "I10.9", "A2", "B1", "", "1a"));
        codes.sort(Utils::compareCode);
        assertEquals(List.of("", "1a", "A2", "a10", "B1", "I10.9", "I10.10"), codes);
        assertEquals(0, Utils.compareCode("a10", "A10"));
        assertEquals(0, Utils.compareCode(null, ""));
        assertTrue(Utils.compareCode("12a", "1a") > 0);
        assertTrue(Utils.compareCode("A1", "A1.1") < 0);
    }
}

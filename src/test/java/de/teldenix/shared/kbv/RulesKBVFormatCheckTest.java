/*
 * Checks the personal identifier format and the shared code helpers: the slashed check number, the
 * unformatting of codes, the ICD-10 pattern and the ordering of codes.
 */
package de.teldenix.shared.kbv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.teldenix.ushared.Utils;

import org.junit.jupiter.api.Test;

class RulesKBVFormatCheckTest {

    @Test
    void checksPatientNumbersTestNumbersAndCodes() {
        assertTrue(KBVFormatCheck.checkPersonenKennnummer("150390-12345"));
        assertTrue(Utils.validKBVPruefnummer("X/123/4567/89/01"));
        // The dot, the space and the trailing letter are dropped: "F32.1 G" becomes "F321".
        assertEquals("F321", Utils.unformatCode("F32.1 G"));
        assertTrue(Utils.ICD10_PATTERN.matcher("F32.1G").matches());
        assertTrue(Utils.compareCode("F32.9", "F32.10") < 0);
    }

    @Test
    void personenKennnummerNeedsRealDateSeparatorAndFiveDigits() {
        assertTrue(KBVFormatCheck.checkPersonenKennnummer("290200 12345"));
        assertFalse(KBVFormatCheck.checkPersonenKennnummer("290201-12345"));
        assertFalse(KBVFormatCheck.checkPersonenKennnummer("310490-12345"));
        assertFalse(KBVFormatCheck.checkPersonenKennnummer("011390-12345"));
        assertFalse(KBVFormatCheck.checkPersonenKennnummer("0101a0-12345"));
        assertFalse(KBVFormatCheck.checkPersonenKennnummer("010190-1234a"));
        assertFalse(KBVFormatCheck.checkPersonenKennnummer("010190-123456"));
        assertFalse(KBVFormatCheck.checkPersonenKennnummer("010190-1234"));
    }
}

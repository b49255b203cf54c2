/*
 * Checks VersionProperties values read from the build-number file on the test classpath, and
 * VersionUtils.isVersionOlderThan. That method splits two versions on a given separator and
 * compares the parts as numbers.
 */
package de.teldenix.ushared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RulesVersionTest {

    @Test
    void readsShippedBuildNumberFile() {
        assertTrue(VersionProperties.getBuildNumber().matches("\\d+"));
        assertEquals(Integer.parseInt(VersionProperties.getBuildNumber()), VersionProperties.getBuildNumberAsInt());
        // The assertion message marks Integer.MAX_VALUE as the result the test treats as an unread
        // build file.
        assertTrue(VersionProperties.getBuildNumberAsInt() < Integer.MAX_VALUE, "file not read");
        assertTrue(VersionProperties.getBuildDate().matches("\\d\\d\\.\\d\\d\\.\\d{4}"));
        String version = VersionProperties.getTeldenixVersion();
        assertFalse(VersionUtils.isVersionOlderThan(version, version, '.'));
        assertTrue(VersionProperties.getVersionYear() > 2000);
        assertTrue(VersionProperties.getVersionQuarter() >= 1 && VersionProperties.getVersionQuarter() <= 4);
        // A key that is not present gives back the supplied default.
        assertEquals("x", VersionProperties.getVersionProperty("no.such.key", "x"));
    }

    @Test
    void versionComparison() {
        assertTrue(VersionUtils.isVersionOlderThan("1.2", "1.3", '.'));
        assertFalse(VersionUtils.isVersionOlderThan("1.3", "1.2", '.'));
        // A missing trailing part counts like 0, so 1.2 equals 1.2.0 but is older than 1.2.1.
        assertFalse(VersionUtils.isVersionOlderThan("1.2", "1.2.0", '.'));
        assertTrue(VersionUtils.isVersionOlderThan("1.2", "1.2.1", '.'));
        // Parts compare as numbers, so 10 is newer than 9, and a part that is not a number throws
        // NumberFormatException.
        assertFalse(VersionUtils.isVersionOlderThan("1.10", "1.9", '.'));
        assertTrue(VersionUtils.isVersionOlderThan("2_0", "2_0_1", '_'));
        assertThrows(NumberFormatException.class, () -> VersionUtils.isVersionOlderThan("1.a", "1.1", '.'));
    }
}

/*
 * Checks that passwords are stored as salted BCrypt hashes and compared case-sensitively with null
 * handled. It also checks that the older encoding still yields a fixed value but never matches.
 */
package de.teldenix.shared.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RulesPasswordUtilsTest {

    @Test
    void storesAndChecksPassword() {
        String stored = PasswordUtils.getEncodedPassword("Geheim123");
        // The "$2a$" prefix marks a BCrypt hash, and the hash itself is passed as the failure
        // message so it can be inspected.
        assertTrue(stored.startsWith("$2a$"), stored);
        assertTrue(PasswordUtils.passwordMatches("Geheim123", stored));
        assertFalse(PasswordUtils.passwordMatches("geheim123", stored));
        assertEquals("CY3lcOFb32LI6u4EEem64q==", PasswordUtils.getOldEncodedPassword_DoNotUse("test"));
    }

    @Test
    void saltedAndNullSafe() {
        String a = PasswordUtils.getEncodedPassword("pw");
        // Two encodings of the same password differ because each one gets a fresh salt.
        assertNotEquals(a, PasswordUtils.getEncodedPassword("pw"));
        assertFalse(PasswordUtils.passwordMatches(null, a));
        assertFalse(PasswordUtils.passwordMatches("pw", null));
        // the old form is no BCrypt hash, so it never matches
        assertFalse(PasswordUtils.passwordMatches("test", PasswordUtils.getOldEncodedPassword_DoNotUse("test")));
    }
}

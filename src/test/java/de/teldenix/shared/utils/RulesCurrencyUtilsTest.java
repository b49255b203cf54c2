/*
 * Checks that amounts given as text with a comma or a dot, or as doubles, become whole cents with
 * their sign kept, and that text with letters in it is refused.
 */
package de.teldenix.shared.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class RulesCurrencyUtilsTest {

    @Test
    void parsesCommaOrDotAndTruncatesToCents() {
        assertEquals(1250, CurrencyUtils.parseCurrency("12,5"));
        assertEquals(1229, CurrencyUtils.parseCurrency("12.29"));
        assertEquals(10010, CurrencyUtils.parseCurrency("100.10"));
        // 1.239 gives 123 and not 124, so extra digits are cut off rather than rounded.
        assertEquals(123, CurrencyUtils.getCurrency(1.239));
        assertThrows(NumberFormatException.class, () -> CurrencyUtils.parseCurrency("12 Euro"));
    }

    @Test
    void negativeAmountsKeepTheirSign() {
        assertEquals(-150, CurrencyUtils.getCurrency(-1.5));
        assertEquals(-7, CurrencyUtils.parseCurrency("-0,07"));
        assertEquals(0, CurrencyUtils.getCurrency(0));
    }
}

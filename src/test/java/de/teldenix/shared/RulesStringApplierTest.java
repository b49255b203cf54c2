/*
 * Checks StringApplier, which hands a value to a consumer only when it is not blank (or not null)
 * and otherwise runs the optional fallback. The test also checks the StreamUtils.toBooleanArray
 * collector, which maps each element to one slot in encounter order.
 */
package de.teldenix.shared;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class RulesStringApplierTest {

    @Test
    void appliesOnlyNonBlankValues() {
        List<String> out = new ArrayList<>();
        StringApplier.applyIfNotBlank("Name", out::add);
        StringApplier.applyIfNotBlank("  ", out::add);
        StringApplier.applyIfNotBlank(null, out::add, () -> out.add("leer"));
        StringApplier.applyIfNotBlank(" \t", out::add, () -> out.add("blank"));
        StringApplier.applyIfNotBlank("x", String::toUpperCase, out::add);
        StringApplier.applyIfNotBlank("", String::toUpperCase, out::add);
        StringApplier.applyIfNotNull(42, String::valueOf, out::add);
        StringApplier.applyIfNotNull(null, String::valueOf, out::add);
        // The blank and null calls without a fallback add nothing, and the mapper runs only on
        // values that pass the check.
        assertEquals(List.of("Name", "leer", "blank", "X", "42"), out);
    }

    @Test
    void booleanArrayKeepsOrderAndTrailingFalse() {
        // Each element gets a slot even when it maps to false: 1 and 3 are true, while 2, 4 and 6
        // are false, so the array has 5 entries.
        assertArrayEquals(new boolean[] { true, false, true, false, false },
                Stream.of(1, 2, 3, 4, 6).collect(StreamUtils.toBooleanArray(i -> i % 2 == 1 && i < 5)));
        // In a parallel stream the partial arrays must be joined in encounter order, so index i is
        // true exactly when i is divisible by 3.
        boolean[] par = IntStream.range(0, 1000).boxed().parallel().collect(StreamUtils.toBooleanArray(i -> i % 3 == 0));
        assertEquals(1000, par.length);
        for (int i = 0; i < par.length; i++) {
            assertEquals(i % 3 == 0, par[i], "index " + i);
        }
    }
}

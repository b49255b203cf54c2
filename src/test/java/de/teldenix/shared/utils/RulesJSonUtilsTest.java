/*
 * Round-trips a small Patient class through JSonUtils as strings, as compressed or plain byte
 * arrays and as files, and checks the null or empty results for blank or broken input. It also
 * checks isEqualsByJSonString, which the test expects to ignore list order when given a comparator
 * but to compare the full content.
 */
package de.teldenix.shared.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RulesJSonUtilsTest {

    static class Patient {
        private String name;
        private int age;
        private String note;

        Patient() {
        }

        Patient(String name, int age) {
            this.name = name;
            this.age = age;
        }

        String getName() {
            // Returns name with "!" appended, yet the expected JSON holds the plain name, so
            // serialization reads the fields and not this getter.
            return name + "!";
        }
    }

    /**
     * Orders patients by the name field, so the equality checks below do not depend on list order.
     */
    private static final Comparator<Patient> BY_NAME = Comparator.comparing(p -> p.name);

    @Test
    void savesAndRestoresPatients(@TempDir Path dir) {
        Patient p = new Patient("Müller", 42);
        String json = JSonUtils.createJSonString(p, false);
        // The null note field is left out of the output rather than written as null.
        assertEquals("{\"name\":\"Müller\",\"age\":42}", json);
        assertEquals("Müller", JSonUtils.restoreObjectFromUFT8JSONString(json, Patient.class).name);
        Path file = dir.resolve("p.json.gz");
        JSonUtils.createJSonFileAsFileFromObject(file, p, true, true);
        assertEquals(42, JSonUtils.restoreObjectFromJSonFile(file, Patient.class, true).age);
        List<Patient> list = JSonUtils.restoreListObjectFromUFT8JSONString("[" + json + "," + json + "]", Patient.class);
        assertEquals(2, list.size());
        assertTrue(JSonUtils.isEqualsByJSonString(List.of(p, new Patient("Abel", 1)), List.of(new Patient("Abel", 1), p), BY_NAME));
    }

    @Test
    void plainPrettyAndZippedForms(@TempDir Path dir) throws Exception {
        Patient p = new Patient("A", 1);
        assertTrue(JSonUtils.createJSonString(p, true).contains("\n"));
        byte[] zipped = JSonUtils.createJSonFileAsByteArrayFromObject(p, true, true);
        // The first two bytes are the gzip signature, so setting the last flag gives compressed
        // output.
        assertEquals(0x1f, zipped[0] & 0xff);
        assertEquals(0x8b, zipped[1] & 0xff);
        assertEquals("A", JSonUtils.restoreObjectFromJSonFile(zipped, Patient.class, true).name);
        // Reading compressed bytes as uncompressed yields null instead of an exception.
        assertNull(JSonUtils.restoreObjectFromJSonFile(zipped, Patient.class, false));
        byte[] listBytes = JSonUtils.createJSonFileAsByteArrayFromObject(List.of(p), false, true);
        assertEquals(1, JSonUtils.restoreListObjectFromJSonFile(listBytes, Patient.class, true).get(0).age);
        Path file = dir.resolve("l.json");
        // Fills the file with 100 characters first, so the shorter JSON written next must replace
        // them entirely or the list read back would not parse.
        Files.writeString(file, "x".repeat(100));
        JSonUtils.createJSonFileAsFileFromObject(file, List.of(p, p), false, false);
        assertEquals(2, JSonUtils.restoreListObjectFromJSonFile(file, Patient.class, false).size());
        assertEquals("A", JSonUtils.restoreObjectFromJSonFile(JSonUtils.createJSonFileAsByteArrayFromObject(p, false, false),
                Patient.class, false).name);
    }

    @Test
    void blankOrBrokenInputGivesNullOrEmpty() {
        assertNull(JSonUtils.createJSonString(null, false));
        assertNull(JSonUtils.restoreObjectFromUFT8JSONString(" ", Patient.class));
        assertNull(JSonUtils.restoreObjectFromUFT8JSONString("{\"name\":", Patient.class));
        // A property that Patient lacks makes the read fail and return null.
        assertNull(JSonUtils.restoreObjectFromUFT8JSONString("{\"unknown\":1}", Patient.class));
        assertEquals(List.of(), JSonUtils.restoreListObjectFromUFT8JSONString(null, Patient.class));
        // For lists, null or malformed input gives an empty list, not null.
        assertEquals(List.of(), JSonUtils.restoreListObjectFromUFT8JSONString("[{]", Patient.class));
    }

    @Test
    void equalityByJsonNeedsSameContent() {
        Patient a = new Patient("A", 1);
        assertFalse(JSonUtils.isEqualsByJSonString(List.of(a), List.of(a, new Patient("B", 2)), BY_NAME));
        // The name is the same but the age differs, so content is compared and not only the
        // comparator's key.
        assertFalse(JSonUtils.isEqualsByJSonString(List.of(a), List.of(new Patient("A", 2)), BY_NAME));
        assertFalse(JSonUtils.isEqualsByJSonString(null, List.of(a), BY_NAME));
        assertFalse(JSonUtils.isEqualsByJSonString(List.of(a), null, BY_NAME));
        assertTrue(JSonUtils.isEqualsByJSonString(List.of(), List.of(), BY_NAME));
    }
}

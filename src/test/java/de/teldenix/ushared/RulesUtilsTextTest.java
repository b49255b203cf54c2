/*
 * Pins down Utils' text helpers for addresses, decimal numbers, search and SQL text, wrapping,
 * byte sizes, stack inspection and XML output. Each test feeds inputs with nulls, empty strings,
 * separators, umlauts or special characters and states the exact expected result. The assertions
 * therefore serve as the specification of these formats.
 */
package de.teldenix.ushared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class RulesUtilsTextTest {

    /**
     * Splits the input and checks both parts, passing the input as the message so a failure shows
     * which address broke.
     */
    private static void assertStreet(String in, String street, String number) {
        Tupel<String, String> t = Utils.extractStreetAndNumber(in);
        assertEquals(street, t.getA(), in);
        assertEquals(number, t.getB(), in);
    }

    @Test
    void addressSearchAndExportTexts() throws Exception {
        // The number keeps its letter suffix with the space, "12 a".
        assertStreet("Hauptstr. 12 a", "Hauptstr.", "12 a");
        assertEquals(12.5, Utils.parseDoubleExt("ca. 12,5"));
        assertTrue(Utils.isDouble("12,5"));
        // Hyphen and parentheses split the terms, which are lowercased with the umlaut folded,
        // given a trailing * each and joined with AND.
        assertEquals("herz* AND klappe* AND muller*", Utils.buildLuceneText("Herz-Klappe (Müller)"));
        assertEquals("O''Brien", Utils.escapeSQL("O'Brien"));
        assertTrue(Utils.isValidEmail("praxis@example.org"));
        assertTrue(Utils.isPhone("+49 (30) 1234-56"));
        assertEquals(List.of(1, 2, 3), Utils.parseIntegerList("1,2,3"));
        assertEquals("<html>eins zwei <br>drei </html>", Utils.getBreakedTextAsHTML("eins zwei drei", 8));
        // A word longer than the width is cut at it: "Besonderheiten" becomes "Besonder" (8
        // characters) and "heiten".
        assertEquals(List.of("Befund", "ohne", "Besonder", "heiten"), Utils.wordWrap("Befund ohne Besonderheiten", 8));
        assertTrue(Utils.wildcardMatch("*.gdt", "PATIENT.GDT", false));
        // formatBytes uses a locale decimal separator, which the replace evens out. 1536 bytes is
        // 1.5 × 1024, shown as "1.50 kB".
        assertEquals("1.50 kB", Utils.formatBytes(1536).replace(',', '.'));
    }

    @Test
    void streetAndNumberSplitting() {
        assertStreet("Am Markt 5", "Am Markt", "5");
        // Spaces around the hyphen are removed from the number, and a number joined to the name is
        // split off.
        assertStreet("Lindenallee 12 - 14", "Lindenallee", "12-14");
        assertStreet("Weg12/3", "Weg", "12/3");
        assertStreet("Lange Straße", "Lange Straße", "");
        assertStreet("Am Alten Tor", "Am Alten Tor", "");
        // Input without a name part stays whole as the street, and null gives two empty strings.
        assertStreet("12345", "12345", "");
        assertStreet(null, "", "");
    }

    @Test
    void doubleChecksAndParsing() {
        // at most one decimal separator, a dot or a comma
        assertTrue(Utils.isDouble("1.5"));
        assertFalse(Utils.isDouble("1.2.3"));
        assertFalse(Utils.isDouble("1,2,3"));
        // A thousands dot before a decimal comma passes, while an integer without any separator
        // does not count as a double.
        assertTrue(Utils.isDouble("1.000,5"));
        assertFalse(Utils.isDouble("15"));
        assertEquals(1.5, Utils.parseDouble("1,5"));
        // parseDouble accepts a comma and returns null instead of throwing on text. parseDoubleExt
        // also skips surrounding words, as in "ca. 12,5".
        assertNull(Utils.parseDouble("abc"));
        assertNull(Utils.parseDoubleExt(null));
        assertNull(Utils.parseDoubleExt("keine"));
    }

    @Test
    void wildcardsAndWrapping() {
        assertTrue(Utils.wildcardMatch("a?c", "abc", true));
        // ? stands for exactly one character. Case matters when the flag is true, unlike the
        // earlier false call, and the pattern must cover the whole string.
        assertFalse(Utils.wildcardMatch("a?c", "ac", true));
        assertFalse(Utils.wildcardMatch("*.gdt", "PATIENT.GDT", true));
        assertTrue(Utils.wildcardMatch("*", "", true));
        assertFalse(Utils.wildcardMatch("abc", "abcd", true));
        assertEquals(List.of("eins zwei", "drei"), Utils.wordWrap(new String[] { "eins zwei", "drei" }, 10));
        assertEquals("kurz", Utils.breakText("kurz", 8, "|"));
        assertEquals("eins zwei |drei vier ", Utils.breakText("eins zwei drei vier", 8, "|"));
        assertEquals("", Utils.breakText(null, 8, "|"));
        assertEquals("<html>kurz</html>", Utils.getBreakedTextAsHTML("kurz", 8));
    }

    @Test
    void luceneAndUmlautFolding() {
        // ß becomes ss, and both ü and ue fold to u, all lowercased.
        assertEquals("strasse muller muller", Utils.replaceUmlaute("Straße Müller Mueller"));
        assertNull(Utils.replaceUmlaute(null));
        // ^ is escaped, runs of spaces collapse, and ? is dropped before the trailing * is added.
        assertEquals("a\\^b* AND c*", Utils.buildLuceneText("a^b   c?"));
        // With true the dot of "Dr." is kept; by default it is removed. Input made only of special
        // characters gives "".
        assertEquals("dr.* AND med*", Utils.buildLuceneText("Dr. med", true));
        assertEquals("dr* AND med*", Utils.buildLuceneText("Dr. med"));
        assertEquals("", Utils.buildLuceneText(" (*) "));
        assertEquals("", Utils.buildLuceneText(""));
    }

    @Test
    void contactChecks() {
        // An address needs a dot in the domain and no space.
        assertFalse(Utils.isValidEmail("praxis@example"));
        assertFalse(Utils.isValidEmail("zwei worte@example.org"));
        assertTrue(Utils.isPhone("030/12 34"));
        assertFalse(Utils.isPhone("49301234"));
        assertFalse(Utils.isPhone("0301234a"));
    }

    @Test
    void sqlEscaping() {
        // Quotes are doubled, % and _ are escaped with a backslash, tab, CR and LF are dropped, {
        // becomes a CHAR(123) concatenation, and a backslash is doubled.
        assertEquals("O''Brien 50\\%\\_'|| CHAR(123) ||'x}\\\\", Utils.buildLikeText("O'Brien\t 50%_{x}\\\r\n"));
        assertEquals("", Utils.buildLikeText(null));
        // escapeSQL only doubles quotes and drops the newline; the backslash stays as it is.
        assertEquals("a\\b''c", Utils.escapeSQL("a\\b'c\n"));
    }

    @Test
    void numberLists() {
        assertEquals(List.of(), Utils.parseIntegerList(""));
        // parseIntegerList does not trim, so "1, 2" throws. parseLongList trims the entries, but
        // an empty entry still throws.
        assertThrows(NumberFormatException.class, () -> Utils.parseIntegerList("1, 2"));
        assertEquals(List.of(1L, 2L), Utils.parseLongList(" 1, 2 "));
        assertThrows(NumberFormatException.class, () -> Utils.parseLongList("1,,2"));
    }

    @Test
    void byteSizes() {
        // Below 1024 the value stays in bytes. 2L << 30 is 2 × 1024³, shown as "2.00 GB", and 8L
        // << 40 is "8.00 TB".
        assertEquals("1023 Bytes", Utils.formatBytes(1023));
        assertEquals("1.00 MB", Utils.formatBytes(1024 * 1024).replace(',', '.'));
        assertEquals("2.00 GB", Utils.formatBytes(2L << 30).replace(',', '.'));
        assertEquals("8.00 TB", Utils.formatBytes(8L << 40).replace(',', '.'));
    }

    @Test
    void callingMethodIsTheMethodThatAsks() {
        // The element returned is the frame of the method that calls getCallingMethodElement, here
        // the test itself.
        assertEquals("callingMethodIsTheMethodThatAsks", Utils.getCallingMethodElement().getMethodName());
    }

    @Test
    void prettyPrintsXml() throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream("<a><b>ä</b></a>".getBytes(StandardCharsets.UTF_8)));
        // The output must declare UTF-8, keep ä, and put b on its own indented line between the a
        // tags.
        String xml = Utils.prettyPrintXML(doc);
        assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\""), xml);
        assertTrue(xml.matches("(?s).*<a>\\R\\s+<b>ä</b>\\R</a>.*"), xml);
    }
}

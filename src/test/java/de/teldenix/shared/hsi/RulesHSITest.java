/*
 * Checks the static tables of test information and prices. The info HTML must follow a fixed
 * layout with its sections in a set order. The tests also cover duration and net and gross prices
 * for each priced id, lookup of an id carrying a suffix, unknown ids, and the demo test.
 */
package de.teldenix.shared.hsi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.teldenix.ushared.Utils;

import org.junit.jupiter.api.Test;

class RulesHSITest {

    /**
     * The ids that have a price. The second test checks info, duration and gross price for each of
     * them.
     */
    private static final String[] PRICED = ("839417 839459 258375 257837 257784 648183 839465 978966 257390 932282 978922 "
            + "815914 839364 815799 979022 814838 978990 839501 257752 769636 839437").split(" ");

    @Test
    void showsTestInfoAndPrice() {
        String html = HSITestInfos.getInfoHTML("839417");
        assertTrue(html.startsWith("<body style=\"font-family: Helvetica,Arial,sans-serif;\"><h2 style=\"text-align: center;\">"
                + "ADS (Allgemeine Depressionsskala)</h2>"), html);
        assertTrue(html.contains("Einsatzbereich</span><br>Ab 14 Jahren."), html);
        assertTrue(html.contains("Bearbeitungsdauer</span><br>Etwa 5 Minuten.<br><br></body></html>"), html);
        assertEquals(10, HSITestInfos.getDuration("839417"));
        assertEquals(630, HSIPriceTable.getPriceNetto("839417"));
        assertEquals(750, HSIPriceTable.getPriceBrutto("839417"));
    }

    @Test
    void everyPricedTestHasInfoDurationAndGrossWithVat() throws Exception {
        for (String id : PRICED) {
            String html = HSITestInfos.getInfoHTML(id);
            assertFalse(html.contains("null"), id);
            // pos moves to each heading found, so the six headings must appear in exactly this
            // order. Because of next > pos, the first heading may not stand at index 0.
            int pos = 0;
            for (String section : new String[] { "Einsatzbereich", "Verfahren", "Zuverlässigkeit", "Gültigkeit", "Normen", "Bearbeitungsdauer" }) {
                int next = html.indexOf(section + "</span><br>", pos);
                assertTrue(next > pos, id + " " + section);
                pos = next;
            }
            assertTrue(HSITestInfos.getDuration(id) > 0, id);
            int netto = HSIPriceTable.getPriceNetto(id);
            // For each priced id, the gross price must equal Utils.calcEuroGrossInt of the net
            // price with the argument 1900.
            assertEquals(Utils.calcEuroGrossInt(netto, 1900), HSIPriceTable.getPriceBrutto(id), id);
        }
    }

    @Test
    void lookupsByPrefixAndUnknownIds() {
        // An id with a suffix after a listed id still gets a price. "8394", which is only the
        // start of listed ids, gets null, as does an id that is not listed.
        assertEquals(1010, HSIPriceTable.getPriceNetto("258375-2"));
        assertEquals(0, HSIPriceTable.getPriceBrutto(HSITestInfos.DEMO_TEST_ID));
        assertNull(HSIPriceTable.getPriceNetto("000000"));
        assertNull(HSIPriceTable.getPriceBrutto("8394"));
        // An unknown id still yields info HTML, with null as its heading, while getDuration throws
        // NullPointerException.
        assertTrue(HSITestInfos.getInfoHTML("000000").contains("null</h2>"));
        assertThrows(NullPointerException.class, () -> HSITestInfos.getDuration("000000"));
        // The demo test has an empty Normen section, and its gross price is 0.
        assertTrue(HSITestInfos.getInfoHTML(HSITestInfos.DEMO_TEST_ID).contains("Normen</span><br><br><br>"));
    }
}

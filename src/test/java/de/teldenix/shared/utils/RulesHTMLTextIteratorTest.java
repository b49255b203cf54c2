/*
 * Walks HTML through HTMLTextIterator and checks how it is cut into words, blanks, tags and
 * entities, and how many plain-text characters each piece counts for.
 */
package de.teldenix.shared.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RulesHTMLTextIteratorTest {

    /**
     * Renders each element as text/plainLength with a trailing b for blank pieces, so one list
     * comparison checks the whole split.
     */
    private static List<String> tokens(String html) {
        List<String> out = new ArrayList<>();
        HTMLTextIterator it = new HTMLTextIterator(html);
        while (it.hasNext()) {
            HTMLTextIterator.IterElement e = it.next();
            out.add(e.htmlText() + "/" + e.plainTextLength() + (e.isBlank() ? "b" : ""));
        }
        return out;
    }

    @Test
    void splitsIntoWordsBlanksTagsAndEntities() {
        // "&amp;Co" counts 3 because the entity counts as one character plus two letters, while
        // each tag counts 0.
        assertEquals(List.of("Hallo/5", " /1b", "<b>/0", "Welt/4", "</b>/0", "&amp;Co/3", "&#032;/1b", "x/1"),
                tokens("Hallo <b>Welt</b>&amp;Co&#032;x"));
    }

    @Test
    void unfinishedTagsAndEntities() {
        // an '&' without ';' counts as one plain char; a tag runs to the text end
        assertEquals(List.of("a&b/3"), tokens("a&b"));
        assertEquals(List.of("a/1", "<br/0"), tokens("a<br"));
        assertEquals(List.of("a/1", "</0"), tokens("a<"));
        assertFalse(new HTMLTextIterator("").hasNext());
    }
}

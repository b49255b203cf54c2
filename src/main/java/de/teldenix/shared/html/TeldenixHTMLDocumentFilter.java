/*
 * Keeps line breaks out of a single-line document: every text it inserts or puts in place of other
 * text passes through filter first, and only a multiline document takes breaks through unchanged.
 */
package de.teldenix.shared.html;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Filter of TeldenixHTMLDocument. A single-line document gets a space for each line break; a
 * multiline one takes the text as it is.
 */
public class TeldenixHTMLDocumentFilter extends DocumentFilter {

    private final boolean multiline;

    public TeldenixHTMLDocumentFilter(boolean multiline) {
        this.multiline = multiline;
    }

    @Override
    public void insertString(@Nonnull FilterBypass fb, int offset, @Nonnull String text, @Nullable AttributeSet attr)
            throws BadLocationException {
        // Inserted text is filtered the same way as replaced text, so pasting and typing obey the
        // same rule.
        super.insertString(fb, offset, filter(text), attr);
    }

    @Override
    public void replace(@Nonnull FilterBypass fb, int offset, int length, @Nullable String text,
            @Nullable AttributeSet attrs) throws BadLocationException {
        super.replace(fb, offset, length, filter(text), attrs);
    }

    @Nullable
    private String filter(@Nullable String text) {
        // A null text from replace means pure deletion, so it is passed on untouched.
        if (multiline || text == null) {
            return text;
        }
        // The pair "\r\n" goes first so that it gives one space: "a\r\nb" becomes "a b", while
        // "a\n\rb" becomes "a  b".
        return text.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ');
    }
}

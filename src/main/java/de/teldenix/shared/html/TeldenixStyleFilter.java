/*
 * Document filter that deletes literal opening and closing b, u and i tags from any text being
 * inserted or replacing a range, before the text reaches the document. Other text, including any
 * other tags, passes through as typed or pasted. Removals are forwarded unchanged.
 */
package de.teldenix.shared.html;

import javax.annotation.Nonnull;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import org.apache.commons.lang3.StringUtils;

public class TeldenixStyleFilter extends DocumentFilter {

    @Override
    public void remove(@Nonnull FilterBypass fb, int offset, int length) throws BadLocationException {
        super.remove(fb, offset, length);
    }

    @Override
    public void insertString(@Nonnull FilterBypass fb, int offset, @Nonnull String text, @Nonnull AttributeSet attr)
            throws BadLocationException {

        // replaceEach swaps every exact listed tag for an empty string in a single pass, so
        // <b>Hi</b> is inserted as Hi. Forms that do not match exactly, such as a b tag with
        // attributes, are kept.
        text = StringUtils.replaceEach(text,
                new String[]{"<" + TeldenixHTMLDocument.ATTR_NAME_BOLD + ">",
                        "<" + TeldenixHTMLDocument.ATTR_NAME_UNDERLINE + ">",
                        "<" + TeldenixHTMLDocument.ATTR_NAME_ITALIC + ">", "</" + TeldenixHTMLDocument.ATTR_NAME_BOLD + ">",
                        "</" + TeldenixHTMLDocument.ATTR_NAME_UNDERLINE + ">",
                        "</" + TeldenixHTMLDocument.ATTR_NAME_ITALIC + ">"}, new String[]{"", "", "", "", "", ""});

        super.insertString(fb, offset, text, attr);
    }

    @Override
    public void replace(@Nonnull FilterBypass fb, int offset, int length, @Nonnull String text,
            @Nonnull AttributeSet attrs) throws BadLocationException {

        // Same stripping as insertString, so pasting over a selection follows the same rule as
        // plain insertion.
        text = StringUtils.replaceEach(text,
                new String[]{"<" + TeldenixHTMLDocument.ATTR_NAME_BOLD + ">",
                        "<" + TeldenixHTMLDocument.ATTR_NAME_UNDERLINE + ">",
                        "<" + TeldenixHTMLDocument.ATTR_NAME_ITALIC + ">", "</" + TeldenixHTMLDocument.ATTR_NAME_BOLD + ">",
                        "</" + TeldenixHTMLDocument.ATTR_NAME_UNDERLINE + ">",
                        "</" + TeldenixHTMLDocument.ATTR_NAME_ITALIC + ">"}, new String[]{"", "", "", "", "", ""});

        super.replace(fb, offset, length, text, attrs);
    }



}

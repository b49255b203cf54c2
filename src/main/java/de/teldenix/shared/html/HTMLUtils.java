/*
 * Static helpers convert between plain text and the HTML strings that start with an html tag, and
 * share no state besides the logger. Plain text becomes HTML through escapeForXML or its variant,
 * which replace special characters with entities and newlines with break tags. HTML is read back
 * in three ways: by cutting out body or html content with string searches, by parsing through
 * TeldenixHTMLReader into a Swing document, or through Jsoup in cleanHTML. The tooltip and
 * line-break helpers re-wrap text at a character width, and removeEmtyEndLines trims the trailing
 * spaces and breaks that the escaping produces.
 */
package de.teldenix.shared.html;

import de.teldenix.shared.utils.HTMLTextIterator;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.WordUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jsoup.Jsoup;

public class HTMLUtils {

    /**
     * Used only to record read failures in the two document-based extraction methods, which then
     * return null.
     */
    private static final Logger LOG = LogManager.getLogger(HTMLUtils.class);

    /**
     * String.format templates whose placeholders are filled in order; the two-line template takes
     * two arguments separated by a break tag.
     */
    public static final String HTML_BACKBONE_SIMPLE          = "<html>%s</html>";
    public static final String HTML_BACKBONE                 = "<html><body>%s</body></html>";
    public static final String HTML_BACKBONE_BOLD            = "<html><body><b>%s</b></body></html>";
    public static final String HTML_BACKBONE_2_LINES         = "<html><body>%s<br/>%s</body></html>";

    @Nonnull
    public static String escapeForXML(@Nullable String src) {
        if (src == null) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            switch (c) {
                case '<':
                    res.append("&lt;");
                break;
                case '>':
                    res.append("&gt;");
                break;
                case '&':
                    res.append("&amp;");
                break;
                case '"':
                    res.append("&quot;");
                break;
                case '/':
                    addChar(47, res);
                break;
                // Plain and hard spaces both become "&#032;", so runs of spaces survive HTML
                // rendering instead of collapsing into one.
                case ' ':
                case 160: // hard space
                    addChar(32, res);
                break;
                case '\'':
                    addChar(39, res);
                break;
                case '\n':
                    res.append("<br/>");
                break;
                case '€':
                    res.append("&euro;");
                break;
                case '\t':
                    res.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                break;
                case 'Ö':
                    res.append("&Ouml;");
                break;
                case 'Ä':
                    res.append("&Auml;");
                break;
                case 'Ü':
                    res.append("&Uuml;");
                break;
                case 'ß':
                    res.append("&szlig;");
                break;
                case 'ö':
                    res.append("&ouml;");
                break;
                case 'ä':
                    res.append("&auml;");
                break;
                case 'ü':
                    res.append("&uuml;");
                break;
                default:
                    res.append(c);
            }
        }
        return res.toString();
    }

    @Nonnull
    public static String escapeForXMLWithoutUmlaute(@Nullable String src) {
        if (src == null) {
            return "";
        }
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            switch (c) {
                case '<':
                    res.append("&lt;");
                break;
                case '>':
                    res.append("&gt;");
                break;
                case '&':
                    res.append("&amp;");
                break;
                case '"':
                    res.append("&quot;");
                break;
                case '/':
                    addChar(47, res);
                break;
                case ' ':
                case 160: // hard space
                    addChar(32, res);
                break;
                case '\'':
                    addChar(39, res);
                break;
                case '\n':
                    res.append("<br/>");
                break;
                case '\t':
                    res.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                break;
                default:
                    res.append(c);
            }
        }
        return res.toString();
    }

    /**
     * Pads the code to three digits, so 47 becomes "&#047;" and 5 becomes "&#005;"; values from
     * 100 up, such as 160, get no padding. removeEmtyEndLines matches the exact form "&#032;", so
     * changing the padding breaks trimming of trailing spaces.
     */
    public static void addChar(int aIdx, @Nonnull StringBuilder aBuilder) {
        String padding = "";
        if (aIdx <= 9) {
            padding = "00";
        } else if (aIdx <= 99) {
            padding = "0";
        }
        String number = padding + aIdx;
        aBuilder.append("&#").append(number).append(";");
    }

    @Nonnull
    public static String convertToHTML(@Nonnull String text) {
        // Input that already starts with "<html", in any case, is returned untouched even when it
        // is never closed. Any other text is escaped and wrapped, so "a<b" becomes
        // "<html>a&lt;b</html>".
        if (!StringUtils.startsWithIgnoreCase(text, "<html")) {
            text = "<html>" + escapeForXML(text) + "</html>";
        }
        return text;
    }

    /**
     * Extrahiert Section von verschiedenen HTML fragmenten und fügt diese mit
     * der trennung zusammen.
     */
    @Nonnull
    public static String mergeToHTML(@Nonnull String trennug, @Nonnull String... texts) {
        StringBuilder builder = new StringBuilder();
        // The separator is escaped once before the loop, so a separator of "\n" is inserted as
        // "<br/>", while a literal "<br>" would show as text.
        trennug = escapeForXML(trennug);
        for (String text : texts) {
            // HTML fragments contribute only their inner content, and blank ones are skipped
            // without adding a separator. Plain text that is not blank is escaped first.
            if (isHTML(text)) {
                if (!isHTMLBlank(text)) {
                    // Appending the separator only once something has been written keeps it off
                    // the front, so "a" and "b" with separator "," yield "a,b".
                    if (builder.length() != 0) {
                        builder.append(trennug);
                    }
                    // Only the exact lowercase tags match here. Other spellings, or a body tag
                    // with attributes, move on to the later branches.
                    if (StringUtils.contains(text, "<body>")) {
                        builder.append(StringUtils.substringBetween(
                                text,
                                "<body>",
                                "</body>"));
                    } else if (StringUtils.contains(text, "<html>")) {
                        builder.append(StringUtils.substringBetween(
                                text,
                                "<html>",
                                "</html>"));
                    } else {
                        builder.append(getBodyContent(text));
                    }
                }
            } else if (StringUtils.isNotBlank(text)) {
                if (builder.length() != 0) {
                    builder.append(trennug);
                }
                builder.append(escapeForXML(text));
            }
        }
        // The result is wrapped even when every input was blank, and then it is
        // "<html><body></body></html>".
        return "<html><body>" + builder + "</body></html>";
    }

    /**
     * Prüft ob es sich um einen leeren HTML Fragment Text handelt
     * 
     * @param htmlText
     * @return true für einen leeren Text.
     */
    public static boolean isHTMLBlank(@Nonnull String htmlText) {
        // Elements without plain text are tags and are ignored. The first element with non-blank
        // text ends the scan with false, and input with no text at all yields true.
        HTMLTextIterator iter = new HTMLTextIterator(htmlText);
        while (iter.hasNext()) {
            HTMLTextIterator.IterElement elem = iter.next();
            if (elem.plainTextLength() > 0) {
                if (!elem.isBlank()) { return false; }
            }
        }
        return true;
    }

    @Nonnull
    public static String getBodyContent(@Nullable String html) {
        // The search uses "<body" without the closing bracket so that attributes are allowed. For
        // "<html><body bgcolor=x>Hi</body></html>", substringBetween yields " bgcolor=x>Hi", and
        // substringAfter(">") leaves "Hi". Only all-lowercase or all-uppercase tags are
        // recognised, after which html content is tried and finally the whole string.
        if (StringUtils.contains(html, "<body")) {
            return StringUtils.substringAfter(
                    StringUtils.substringBetween(
                            html,
                            "<body",
                            "</body>"),
                    ">");
        } else if (StringUtils.contains(html, "<BODY")) {
            return StringUtils.substringAfter(
                    StringUtils.substringBetween(
                            html,
                            "<BODY",
                            "</BODY>"),
                    ">");
        } else if (StringUtils.contains(html, "<html>")) {
            return StringUtils.substringBetween(
                    html,
                    "<html>",
                    "</html>");
        } else if (StringUtils.contains(html, "<HTML>")) {
            return StringUtils.substringBetween(
                    html,
                    "<HTML>",
                    "</HTML>");
        }
        return html == null ? "" : html;
    }

    @Nullable
    public static String getPlainText(@Nullable String text) {
        // A null input gives "", and text that isHTML rejects is returned as it is. Parsed HTML
        // can still yield null when reading fails.
        return text == null ? "" : isHTML(text) ? getPlainTextFromHTML(text) : text;
    }

    /**
     * Extrahiert Text aus HTML.
     * 
     * @param html
     * @return null im Fehlerfall
     */
    @Nullable
    public static String getPlainTextFromHTML(@Nullable String html) {
        if (html == null) {
            return "";
        }
        // The reader consumes bytes, so the string is encoded as UTF-8 first, and the whole text
        // of the filled document is returned. On a read error the result is null, unlike the ""
        // returned for null input.
        TeldenixHTMLDocument doc = new TeldenixHTMLDocument(true);
        TeldenixHTMLReader reader = new TeldenixHTMLReader();
        try (InputStream in = new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8))) {
            reader.read(doc, 0, in);
            return doc.getText(0, doc.getLength());
        } catch (IOException | BadLocationException e) {
            LOG.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Extraktiert Plaintext ohne HTML Style Informationen.
     * 
     * @param html
     * @return null wenn Fehler beim Lesen auftritt.
     */
    @Nullable
    public static String getUnformattedTextFromHTML(@Nonnull String html) {
        // The filter must be installed before reading so that it sees every insert the reader
        // makes; setting it afterwards would change nothing. A null html throws at getBytes.
        DefaultStyledDocument doc = new DefaultStyledDocument();
        doc.setDocumentFilter(new TeldenixStyleFilter());
        TeldenixHTMLReader reader = new TeldenixHTMLReader();
        try (InputStream in = new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8))) {
            reader.read(doc, 0, in);
            return doc.getText(0, doc.getLength());
        } catch (IOException | BadLocationException e) {
            LOG.error(e.getMessage(), e);
        }
        return null;
    }

    public static boolean isHTML(@Nullable String text) {
        // A text counts as HTML when it starts with "<html>", or when it contains "<html" anywhere
        // and its trimmed form ends with "</html>". For example "<html>x" passes the first test,
        // and " <HTML lang=de>x</HTML> " passes the second. A null input yields false.
        if (StringUtils.startsWithIgnoreCase(text, "<html>")) {
            return true;
        }
        if (!StringUtils.containsIgnoreCase(text, "<html")) {
            return false;
        }
        return StringUtils.endsWithIgnoreCase(StringUtils.trim(text), "</html>");
    }

    @Nonnull
    public static String cleanHTML(@Nullable String html) {
        if (html == null) {
            return "";
        }
        // Before parsing, each br tag, in any case and with any attributes, is replaced with a pre
        // element holding a newline, so the break is carried as text content rather than as a tag.
        // text() then returns the document's text without markup.
        return Jsoup.parse(html.replaceAll("(?i)<br[^>]*>", "<pre>" + "\n" + "</pre>")).text();
    }

    /**
     * Entfernt Leerzeichen, &amp;#032; und &lt;br&gt; Tags am Textende, bis der
     * Text nicht mehr mit einem dieser Schlüssel endet.
     * 
     * @param htmlText
     * @return HTML
     */
    @Nonnull
    public static String removeEmtyEndLines(@Nullable String htmlText) {
        if (htmlText == null) {
            return "";
        }
        // Only text ending in "</html>", in any case, is trimmed, and anything else is returned
        // unchanged. The seven characters cut are that closing tag, and it is restored in
        // lowercase even if the input used uppercase.
        if (StringUtils.endsWithIgnoreCase(htmlText, "</html>")) {
            htmlText = StringUtils.substring(htmlText, 0, htmlText.length() - 7); // cut html end
            boolean removed;
            // Repeats the whole pass because removing a break can expose more spaces behind it.
            // For example, "a &#032;<br> </html>" ends up as "a</html>".
            do {
                removed = false;
                while (StringUtils.endsWithIgnoreCase(htmlText, " ")) {
                    htmlText = StringUtils.substring(htmlText, 0, htmlText.length() - 1);
                    removed = true;
                }
                // Six characters is the length of "&#032;", the exact form addChar writes for a
                // space.
                while (StringUtils.endsWithIgnoreCase(htmlText, "&#032;")) {
                    htmlText = StringUtils.substring(htmlText, 0, htmlText.length() - 6);
                    removed = true;
                }
                // Only these two spellings of a break are removed; "<br />" with a space is left
                // in place.
                while (StringUtils.endsWithIgnoreCase(htmlText, "<br>")) {
                    htmlText = StringUtils.substring(htmlText, 0, htmlText.length() - 4);
                    removed = true;
                }
                while (StringUtils.endsWithIgnoreCase(htmlText, "<br/>")) {
                    htmlText = StringUtils.substring(htmlText, 0, htmlText.length() - 5);
                    removed = true;
                }
            } while (removed);
            // restore html end tag
            htmlText += "</html>";
        }
        return htmlText;
    }

    @Nonnull
    public static String buildHTMLString(@Nonnull String text, @Nonnull String colorAsHex, boolean bold) {

        // A blank colour leaves out the span entirely, so text "Hi" with bold set becomes
        // "<html><b>Hi</b></html>". The text and colour are passed as format arguments, so a '%'
        // in them is inserted literally, and the text is not escaped, so it may carry markup.
        boolean color2set = StringUtils.isNotBlank(colorAsHex);

        String htmlColorEntry = color2set ? "<span style=\"color:%s\">" : "";
        String htmlTextEntry = bold ? "<b>%s</b>" : "%s";

        StringBuilder sb = new StringBuilder("<html>");
        sb.append(htmlColorEntry);
        sb.append(htmlTextEntry);
        sb.append("</html>");

        return color2set ? String.format(sb.toString(), colorAsHex, text) : String.format(sb.toString(), text);
    }

    @Nonnull
    public static String formatToTooltipHTML(@Nonnull String tipText) {
        // Uses a default width of 100 characters per line.
        return formatToTooltipHTML(tipText, 100);
    }

    @Nonnull
    public static String formatToTooltipHTML(@Nonnull String tipText, int wrapSize) {
        // HTML input is re-broken at wrapSize plain-text characters per line. Tags pass through
        // unchanged, and br or li tags reset the running line length.
        if (StringUtils.startsWithIgnoreCase(tipText, "<html")) {
            // mit einer maximalen Zeilen Länge
            int maxCount = wrapSize;
            StringBuilder builder = new StringBuilder("");
            HTMLTextIterator iter = new HTMLTextIterator(tipText);
            int lineLength = 0;
            try {
                while (iter.hasNext()) {
                    HTMLTextIterator.IterElement elem = iter.next();
                    // An element with no plain text is a tag and is copied through without
                    // counting toward the line length.
                    if (elem.plainTextLength() == 0) {
                        String tag = elem.htmlText().toString();
                        if (StringUtils.equalsIgnoreCase(tag, "<br>")
                                || StringUtils.equalsIgnoreCase(tag, "<br/>")
                                || StringUtils.equalsIgnoreCase(tag, "<li>")) {
                            lineLength = 0;
                        }
                        builder.append(elem.htmlText());
                    } else {
                        // When an element would push the line past maxCount, it is written whole
                        // and followed by a break, so a line can exceed the width by one element.
                        // With width 10, a running length of 8 and a 5-character element, all 5
                        // characters are written, then "<br/>", and the count restarts at 0.
                        if (lineLength + elem.plainTextLength() > maxCount) {
                            if (maxCount - (lineLength + elem.plainTextLength()) > maxCount - lineLength) {
                                builder.append("<br/>").append(elem.htmlText());
                                lineLength = elem.plainTextLength();
                            } else {
                                builder.append(elem.htmlText()).append("<br/>");
                                lineLength = 0;
                            }
                        } else {
                            // A blank element that fits is dropped only at the start of a line, so
                            // a line does not begin with whitespace after a break.
                            if (lineLength > 0 || !elem.isBlank()) {
                                builder.append(elem.htmlText());
                                lineLength += elem.plainTextLength();
                            }
                        }
                    }
                }
                return builder.toString();
            } catch (Exception e) {
                // fall back to the unformatted text
            }
            return tipText;
        }
        // A width of zero or less skips wrapping. The text is escaped only after wrapping, so
        // entities do not count toward the width, and the newlines that WordUtils inserts become
        // break tags.
        if (wrapSize > 0) {
            // Each CRLF segment is wrapped on its own, so existing line breaks are kept and each
            // segment is measured from its own start. String.split drops trailing empty segments,
            // so CRLFs at the end of the text are lost.
            if (tipText != null && tipText.contains("\r\n")) {
                String[] tipTextSegments = tipText.split("\r\n");
                tipText = Arrays.stream(tipTextSegments)
                        .map(tipTextSegment -> WordUtils.wrap(tipTextSegment, wrapSize))
                        .collect(Collectors.joining("\r\n"));
            } else {
                tipText = WordUtils.wrap(tipText, wrapSize);
            }
        }
        return String.format("<html>%s</html>", escapeForXML(tipText));
    }

    @Nonnull
    public static String addLineBreaksForHTMLText(@Nonnull String text, int maxLength) {

        // Existing "<br/>" tags are removed first so that old breaks do not survive next to the
        // new ones. Other tags and entities count as ordinary characters.
        text = text.replace("<br/>", "");

        List<String> result = new ArrayList<>();
        int length = text.length();
        for (int i = 0; i < length;) {
            // Each chunk takes at least maxLength characters and then extends to the next
            // whitespace, so words are not split. For "aaa bbb ccc" with maxLength 5, the first
            // chunk runs to index 7 and gives "aaa bbb", and the second is " ccc" trimmed to
            // "ccc", for "aaa bbb<br/>ccc".
            int nextWhitespace = maxLength;
            while (i + nextWhitespace < length && !Character.isWhitespace(text.charAt(i + nextWhitespace))) {
                nextWhitespace++;
            }
            // Math.min stops the last chunk at the end of the text, and trim removes the
            // whitespace a chunk starts or ends with.
            result.add(text.substring(i, Math.min(length, i + nextWhitespace)).trim());
            i += nextWhitespace;
        }
        return String.join("<br/>", result);
    }

}

/*
 * Checks the custom HTML document reader and writer. Bold, italic and underline tags become
 * character attributes, a writer gives the same output on repeated use, and reading that output
 * back gives the same text. The multiline flag decides whether <br> becomes a newline or a space.
 * The remaining tests cover the static HTMLUtils helpers for plain text extraction, tooltip
 * wrapping, escaping, merging, cleaning and detecting HTML.
 */
package de.teldenix.shared.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;

import org.junit.jupiter.api.Test;

class GuiHTMLTest {

	/**
	 * Reads the UTF-8 bytes of the markup into a new document at offset 0. The multiline flag is
	 * passed to the document.
	 */
	private static TeldenixHTMLDocument read(String html, boolean multiline) throws Exception {
		TeldenixHTMLDocument doc = new TeldenixHTMLDocument(multiline);
		new TeldenixHTMLReader().read(doc, 0, new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8)));
		return doc;
	}

	private static AttributeSet at(TeldenixHTMLDocument doc, int pos) {
		return doc.getCharacterElement(pos).getAttributes();
	}

	@Test
	void styledTextRoundTrip() throws Exception {
		TeldenixHTMLDocument doc = read("<html><body><b>fett</b> <i>kursiv</i><br><u>unter</u></body></html>", true);
		// In "fett kursiv\nunter", offset 1 lies in "fett", 6 in "kursiv" (which starts at 5) and
		// 13 in "unter" (which starts at 12), the offsets the style checks use.
		assertEquals("fett kursiv\nunter", doc.getText(0, doc.getLength()));
		assertTrue(StyleConstants.isBold(at(doc, 1)));
		assertTrue(StyleConstants.isItalic(at(doc, 6)));
		assertTrue(StyleConstants.isUnderline(at(doc, 13)));
		assertFalse(StyleConstants.isBold(at(doc, 6)));

		StringWriter out = new StringWriter();
		TeldenixHTMLWriter writer = new TeldenixHTMLWriter();
		writer.write(doc, 0, doc.getLength(), out);
		StringWriter second = new StringWriter();
		writer.write(doc, 0, doc.getLength(), second);
		assertEquals(out.toString(), second.toString()); // a writer can be used again
		TeldenixHTMLDocument again = read(out.toString(), true);
		// The round trip compares plain text and one style. On failure the written HTML is shown
		// as the message.
		assertEquals(doc.getText(0, doc.getLength()), again.getText(0, again.getLength()), out.toString());
		assertTrue(StyleConstants.isItalic(at(again, 6)));

		TeldenixHTMLDocument single = read("<html><body>a<br>b</body></html>", false);
		// Without multiline, <br> becomes a single space.
		assertEquals("a b", single.getText(0, single.getLength()));
	}

	@Test
	void readerCountsWhatTheFilterLeaves() {
		// getUnformattedTextFromHTML drops the escaped "<b>" as if it were a tag, while
		// getPlainTextFromHTML keeps it as text. Both turn <br> into a newline.
		assertEquals("a b\nc", HTMLUtils.getUnformattedTextFromHTML("<html><body>a &lt;b&gt;b<br>c</body></html>"));
		assertEquals("a <b>b\nc", HTMLUtils.getPlainTextFromHTML("<html><body>a &lt;b&gt;b<br>c</body></html>"));
		assertEquals("kein html", HTMLUtils.getPlainText("kein html"));
	}

	@Test
	void tooltipWrapsAtTheGivenSize() {
		// With width 5 each word gets its own line, and the lines are joined by <br/> inside
		// <html>.
		assertEquals("<html>eins<br/>zwei<br/>drei</html>", HTMLUtils.formatToTooltipHTML("eins zwei drei", 5));
		String html = "<html>" + "wort ".repeat(6).trim() + "</html>";
		// The inner text has 29 characters. The one-argument form leaves it unwrapped, while width
		// 10 inserts breaks.
		assertEquals(html, HTMLUtils.formatToTooltipHTML(html));
		assertTrue(HTMLUtils.formatToTooltipHTML(html, 10).contains("<br/>"), HTMLUtils.formatToTooltipHTML(html, 10));
	}

	@Test
	void helpers() {
		// Besides <, > and &, escapeForXML turns spaces, apostrophes and slashes into numeric
		// entities, Ä into &Auml; and a newline into <br/>.
		assertEquals("&lt;a&#032;&amp;&#032;&#039;b&#039;&gt;<br/>&Auml;&#047;", HTMLUtils.escapeForXML("<a & 'b'>\n\u00c4/"));
		// The body contents of the HTML parts are kept and the blank parts dropped. Plain parts
		// and the separator are escaped, and the result is wrapped in html and body. One uppercase
		// HTML part is rewrapped the same way.
		assertEquals("<html><body>x&#032;-&#032;b&lt;c</body></html>",
				HTMLUtils.mergeToHTML(" - ", "<html><body>x</body></html>", "<html> </html>", "b<c", " "));
		assertEquals("<html><body>x</body></html>", HTMLUtils.mergeToHTML(" - ", "<HTML>x</HTML>"));
		// cleanHTML removes tags and decodes entities. Both <br> and <br/> become a space followed
		// by a newline.
		assertEquals("a & b", HTMLUtils.cleanHTML("<p>a &amp; <b>b</b></p>"));
		assertEquals("Zeile 1 \nZeile 2 \nZeile 3", HTMLUtils.cleanHTML("Zeile 1<br>Zeile 2<br/>Zeile 3"));
		// Trailing spaces, &#032; and break tags before </html> are removed.
		assertEquals("<html>a</html>", HTMLUtils.removeEmtyEndLines("<html>a &#032;<br> <br/></html>"));
		assertEquals("Inhalt", HTMLUtils.getBodyContent("<html><body class=\"x\">Inhalt</body></html>"));
		// isHTML ignores case and attributes on the opening tag. A closing tag alone does not
		// count.
		assertTrue(HTMLUtils.isHTML("<HTML lang=de>x</HTML>"));
		assertFalse(HTMLUtils.isHTML("x</html>"));
		assertEquals("<html>a&lt;b</html>", HTMLUtils.convertToHTML("a<b"));
	}
}

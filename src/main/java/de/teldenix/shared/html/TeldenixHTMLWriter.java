/*
 * Serialises a range of a Swing document to a flat HTML string, marking bold, italic and underline
 * with b, i and u tags. write clears the list of styled parts, then lets writePar visit each leaf
 * element of every paragraph in the range. writePar groups consecutive runs with equal style sets
 * into one part, and writeText appends each run's escaped text to that part. Each part is finally
 * emitted as its opening tags, its text and its closing tags in reverse order, inside a single
 * html element.
 */
package de.teldenix.shared.html;

import java.io.IOException;
import java.io.Writer;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.Stack;

import javax.annotation.Nonnull;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;

public class TeldenixHTMLWriter {
	enum FONTSTYLE {
		BOLD, ITALIC, UNDERLINE;
	}

	@Nonnull
	private final LinkedList<StyledTeil> teils = new LinkedList<>();

	public void write(@Nonnull Document doc, int start, int len, @Nonnull Writer out) throws IOException,
	        BadLocationException {
		teils.clear();
		Element root = doc.getDefaultRootElement();
		int iStart = root.getElementIndex(start);
		int iEnd = root.getElementIndex(start + len);
		for (int i = iStart; i <= iEnd; i++) {
			Element par = root.getElement(i);
			writePar(par, start, len);
		}
		out.write("<html>");
		for (StyledTeil sTeil : teils) {
			Stack<FONTSTYLE> styles = new Stack<>();
			for (FONTSTYLE st : sTeil.styles) {
				styles.push(st);
				out.write("<");
				switch (st) {
				case BOLD:
					out.write(TeldenixHTMLDocument.ATTR_NAME_BOLD);
					break;
				case ITALIC:
					out.write(TeldenixHTMLDocument.ATTR_NAME_ITALIC);
					break;
				case UNDERLINE:
					out.write(TeldenixHTMLDocument.ATTR_NAME_UNDERLINE);
					break;
				default:
					break;
				}
				out.write(">");
			}
			out.write(sTeil.text.toString());
			// Popping the stack closes tags innermost first, so a bold and italic part is written
			// as well-nested tags.
			while (!styles.isEmpty()) {
				FONTSTYLE st = styles.pop();
				out.write("</");
				switch (st) {
				case BOLD:
					out.write(TeldenixHTMLDocument.ATTR_NAME_BOLD);
					break;
				case ITALIC:
					out.write(TeldenixHTMLDocument.ATTR_NAME_ITALIC);
					break;
				case UNDERLINE:
					out.write(TeldenixHTMLDocument.ATTR_NAME_UNDERLINE);
					break;
				default:
					break;
				}
				out.write(">");
			}
		}
		out.write("</html>");
	}

	public void writePar(@Nonnull Element par, int start, int len) throws IOException, BadLocationException {
		int iStart = par.getElementIndex(start);
		int iEnd = par.getElementIndex(start + len);
		for (int i = iStart; i <= iEnd; i++) {
			Element text = par.getElement(i);

			StyledTeil sTeil = new StyledTeil();

			boolean bold = StyleConstants.isBold(text.getAttributes());
			if (bold) {
				sTeil.styles.add(FONTSTYLE.BOLD);
			}
			boolean italic = StyleConstants.isItalic(text.getAttributes());
			if (italic) {
				sTeil.styles.add(FONTSTYLE.ITALIC);
			}
			boolean underline = StyleConstants.isUnderline(text.getAttributes());
			if (underline) {
				sTeil.styles.add(FONTSTYLE.UNDERLINE);
			}
			if (!teils.isEmpty()) {
				StyledTeil lastTeil = teils.peekLast();
				// Equal sizes plus containment means equal sets, so a run with the same styles as
				// the previous part extends it. For example, bold "Hello" followed by bold "
				// world" gives <b>Hello world</b>. Because the list spans all paragraphs, runs are
				// also joined across paragraph boundaries.
				if (lastTeil.styles.size() == sTeil.styles.size()
				        && (sTeil.styles.size() == 0 || lastTeil.styles.containsAll(sTeil.styles))) {
					sTeil = lastTeil;
				} else
					teils.add(sTeil);
			} else {
				teils.add(sTeil);
			}

			writeText(text, start, len, sTeil.text);
		}
	}

	public void writeText(@Nonnull Element text, int start, int len, @Nonnull StringBuffer out) throws IOException,
	        BadLocationException {
		// Clamps the run to the requested range: a leaf spanning 5 to 12 with start 8 and len 10
		// yields offsets 8 to 12, four characters.
		int textStart = Math.max(start, text.getStartOffset());
		int textEnd = Math.min(start + len, text.getEndOffset());
		String s = text.getDocument().getText(textStart, textEnd - textStart);
		s = HTMLUtils.escapeForXML(s);
		out.append(s);
	}

	/**
	 * One output segment, holding the style set shared by all its text and that text, already
	 * escaped for XML.
	 */
	private class StyledTeil {
		@Nonnull
		private final Set<FONTSTYLE> styles = new HashSet<>();
		@Nonnull
		private final StringBuffer text = new StringBuffer("");
	}
}

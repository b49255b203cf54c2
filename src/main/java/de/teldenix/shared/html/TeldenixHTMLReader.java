/*
 * Parses HTML from a stream into a Swing styled document, turning b, i and u elements into bold,
 * italic and underline character attributes. read either inserts the text as plain text or hands
 * it to a shared Tidy parser. It then walks the resulting DOM with writePar and writeText. Each
 * call inserts text at a running offset and returns how much the document grew, so later nodes
 * land after earlier ones.
 */
package de.teldenix.shared.html;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nonnull;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.tidy.Tidy;

public class TeldenixHTMLReader {
	/**
	 * One parser configured once in the static block and shared by every reader; it forces output
	 * on malformed input, produces XHTML and cleans Word markup, reading and writing UTF-8.
	 */
	private static final Tidy tidy = new Tidy();
	static {
		tidy.setQuiet(true);
		tidy.setShowWarnings(false);
		tidy.setForceOutput(true);
		tidy.setFixComments(true);
		tidy.setFixUri(true);
		tidy.setDropEmptyParas(true);
		tidy.setLiteralAttribs(true);
		tidy.setTrimEmptyElements(true);
		tidy.setXHTML(true);
		tidy.setOutputEncoding("UTF-8");
		tidy.setInputEncoding("UTF-8");
		tidy.setWord2000(true);
	}

	public void read(@Nonnull Document document, int pos, @Nonnull InputStream in) throws IOException,
	        BadLocationException {
		// Documents that are not a DefaultStyledDocument are left unchanged, with no error.
		if (!(document instanceof DefaultStyledDocument))
			return;

		String theString = IOUtils.toString(in, StandardCharsets.UTF_8);
		// toString consumed the whole stream, so it is rewound for Tidy; the caller must pass a
		// stream whose reset returns to the start of the text.
		in.reset();
		if (!HTMLUtils.isHTML(theString)) {
			document.insertString(pos, theString, null);
			return;
		}
		DefaultStyledDocument doc = (DefaultStyledDocument) document;

		org.w3c.dom.Document dom = tidy.parseDOM(in, null);

		NodeList pars = dom.getDocumentElement().getElementsByTagName("body");

		int offs = pos;
		// With exactly one body element its children are written; otherwise the root element's
		// children are written directly.
		if (pars.getLength() == 1) {
			pars = pars.item(0).getChildNodes();
			for (int i = 0; i < pars.getLength(); i++) {
				Node par = pars.item(i);
				// Each write returns how much the document grew, which advances the next insert
				// offset.
				offs += writePar(doc, offs, par);
			}
		} else {
			pars = dom.getDocumentElement().getChildNodes();
			for (int i = 0; i < pars.getLength(); i++) {
				Node par = pars.item(i);
				offs += writePar(doc, offs, par);
			}
		}

	}

	public int writePar(@Nonnull DefaultStyledDocument doc, int pos, @Nonnull Node par) throws BadLocationException {
		return writeText(doc, pos, par, this.getParagraphAttributes());
	}

	@Nonnull
	public SimpleAttributeSet getParagraphAttributes() {
		return new SimpleAttributeSet();
	}

	@Nonnull
	public SimpleAttributeSet getCharacterAttributes(@Nonnull Node text, @Nonnull SimpleAttributeSet res) {
		// Works on a copy, so styles added for this element reach only its descendants and not its
		// siblings; in <b><i>x</i></b>, x gets both bold and italic.
		res = new SimpleAttributeSet(res);
		if (text.getNodeName().equals("b"))
			StyleConstants.setBold(res, true);
		if (text.getNodeName().equals("i"))
			StyleConstants.setItalic(res, true);
		if (text.getNodeName().equals("u"))
			StyleConstants.setUnderline(res, true);
		return res;
	}

	public int writeText(@Nonnull DefaultStyledDocument doc, int pos, @Nonnull Node text,
	        @Nonnull SimpleAttributeSet res) throws BadLocationException {
		if (text.getNodeType() == Node.ELEMENT_NODE) {
			int count=0;
			NodeList nodes = text.getChildNodes();
			res = getCharacterAttributes(text, res);
			for (int i = 0; i < nodes.getLength(); i++) {
				count += writeText(doc, pos+count, nodes.item(i), res);
			}
			// The newline goes at pos, in front of this element's text. A br always gets one; a p
			// gets one unless it is the first of several siblings, so <p>A</p><p>B</p> becomes A,
			// newline, B.
			if(text.getNodeName().equals("br")
				|| (text.getNodeName().equals("p") && (text.getPreviousSibling() != null || text.getNextSibling() == null))
					)
			{
				int len = doc.getLength();
				doc.insertString(pos, "\n", null);
				count += doc.getLength() - len;
			}
			return count;
		} else if (text.getNodeType() == Node.TEXT_NODE) {
			// A document filter may change the text, so the growth of the document is counted.
			int len = doc.getLength();
			doc.insertString(pos, text.getNodeValue(), res);
			return doc.getLength() - len;
		}
		// Comments and other node types add nothing to the document.
		return 0;
	}

}

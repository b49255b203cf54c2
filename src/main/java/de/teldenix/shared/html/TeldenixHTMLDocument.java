package de.teldenix.shared.html;

import javax.swing.text.DefaultStyledDocument;

/**
 * Styled document whose edits all pass through TeldenixHTMLDocumentFilter. The u, b and i tag names
 * are shared with the reader, writer and style filter.
 */
public class TeldenixHTMLDocument extends DefaultStyledDocument {

	private static final long serialVersionUID = 1L;
	public static final String ATTR_NAME_UNDERLINE = "u";
	public static final String ATTR_NAME_BOLD = "b";
	public static final String ATTR_NAME_ITALIC = "i";
	public TeldenixHTMLDocument(boolean multiline) {
		super();
		setDocumentFilter(new TeldenixHTMLDocumentFilter(multiline));
	}
	
	
}

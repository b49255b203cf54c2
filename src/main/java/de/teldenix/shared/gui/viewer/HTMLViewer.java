/*
 * Viewer for HTML strings: installs an HTML editor kit, and setHTMLText replaces the content and
 * moves the caret back to the start.
 */
package de.teldenix.shared.gui.viewer;

import javax.swing.text.html.HTMLEditorKit;

public class HTMLViewer extends DocumentViewer {
    private static final long serialVersionUID = 1L;

    public HTMLViewer() {
	this.setEditorKit(new HTMLEditorKit());
    }

    public void setHTMLText(String text) {
	this.tpText.setText(text);
	this.tpText.setCaretPosition(0);
    }

}

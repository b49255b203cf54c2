/*
 * Base for read-only document viewers: a non-editable text pane inside a scroll pane that fills
 * the panel. Subclasses choose the format by calling setEditorKit in their constructor, which runs
 * after initComponents has created the pane, and then fill the pane's document. The scrollbar
 * getter and setter let callers save and restore the vertical view.
 */
package de.teldenix.shared.gui.viewer;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;

public abstract class DocumentViewer extends JPanel {

    private static final long serialVersionUID = 1L;

    protected JTextPane tpText;

    protected EditorKit editorKit;

    protected JScrollPane jscpText;

    protected DocumentViewer() {
	this.initComponents();
    }

    protected void setEditorKit(EditorKit editorKit) {
	this.editorKit = editorKit;
	this.tpText.setEditorKit(editorKit);
    }

    private void initComponents() {
	this.tpText = new JTextPane();
	this.tpText.setEditable(false);
	// Margins in pixels: 50 above and below, 80 left and right.
	this.tpText.setMargin(new Insets(50, 80, 50, 80));
	this.jscpText = new JScrollPane(this.tpText);

	this.setLayout(new BorderLayout());
	this.add(this.jscpText, BorderLayout.CENTER);
    }

    public void setCaretPosition(int pos) {
	this.tpText.setCaretPosition(pos);
    }

    public Document getDocument() {
	return this.tpText.getDocument();
    }

    public int getScrollbarPosition() {
	return this.jscpText.getVerticalScrollBar().getValue();
    }

    public void setScrollbarPosition(int position) {
	this.jscpText.getVerticalScrollBar().setValue(position);
    }
}

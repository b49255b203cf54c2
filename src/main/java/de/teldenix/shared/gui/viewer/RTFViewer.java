/*
 * Displays RTF content read from a file or a stream, with a small italic note below the text
 * saying the rendering can differ from a word processor. Both setRTFFile overloads lead to
 * setRTFFileNow, the stream overload handing it to GUIUpdaterAbstractGeneric through update().
 * setRTFFileNow clears the pane, parses the RTF with the kit installed in the constructor, and
 * then lays out tab stops.
 */
package de.teldenix.shared.gui.viewer;

import de.teldenix.shared.GUIUpdaterAbstractGeneric;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class RTFViewer extends DocumentViewer {

    private static final long serialVersionUID = 1L;

    private static final Logger LOG = LogManager.getLogger(RTFViewer.class);

    public RTFViewer() {
	this.setEditorKit(new RTFEditorKit());
	JLabel lblHint = new JLabel("Hinweis: Die Darstellung in Teldenix kann von der Darstellung in der Textverarbeitung abweichen.");
	lblHint.setFont(lblHint.getFont().deriveFont(Font.ITALIC, 10.0f));
	lblHint.setHorizontalAlignment(SwingConstants.CENTER);
	this.add(lblHint, BorderLayout.SOUTH);
    }

    public void setRTFFile(File file) {
	// A null file does nothing; a missing file is only logged, and the current content stays.
	if (file != null) {
	    try {
		this.setRTFFile(new FileInputStream(file));
	    } catch (FileNotFoundException e) {
		LOG.error("file not found", e);
	    }
	}
    }

    public void setRTFFile(final InputStream is) {
	new GUIUpdaterAbstractGeneric<InputStream>(is) {

	    @Override
	    public void updateGUI(InputStream is) {
		RTFViewer.this.setRTFFileNow(is);
	    }
	}.update();
    }

    private void setRTFFileNow(InputStream is) {
	try {
	    this.tpText.setText("");
	    // A null stream leaves the pane empty.
	    if (is != null) {
		// Reading at offset 0 into the document that was just emptied makes the RTF its whole
		// content.
		this.editorKit.read(is, this.tpText.getDocument(), 0);
		this.setTabs(this.tpText, 4);
	    }
	    this.tpText.setCaretPosition(0);
	} catch (IOException e) {
	    LOG.error("I/O error", e);
	} catch (BadLocationException e) {
	    LOG.error("bad location", e);
	}
    }

    /**
     * Tab stops are measured with the pane's own font, not the fonts in the RTF. If 'w' is 8
     * pixels wide and charactersPerTab is 4, the stops fall at 32, 64, and so on up to 320, and
     * text past the tenth stop has no stop to use.
     */
    private void setTabs(JTextPane textPane, int charactersPerTab) {
	FontMetrics fm = textPane.getFontMetrics(textPane.getFont());
	int charWidth = fm.charWidth('w');
	int tabWidth = charWidth * charactersPerTab;
	// Set tabs
	TabStop[] tabs = new TabStop[10];
	int j;
	for (j = 0; j < tabs.length; j++) {
	    int tab = j + 1;
	    tabs[j] = new TabStop(tab * tabWidth);
	}
	TabSet tabSet = new TabSet(tabs);
	SimpleAttributeSet attributes = new SimpleAttributeSet();
	StyleConstants.setTabSet(attributes, tabSet);
	int length = textPane.getDocument().getLength();
	// Applied over the whole document with replace set to false, so the tab set is merged into the
	// existing paragraph attributes.
	textPane.getStyledDocument().setParagraphAttributes(0, length, attributes, false);
    }
}

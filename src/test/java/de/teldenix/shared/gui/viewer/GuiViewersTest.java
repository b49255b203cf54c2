/*
 * Checks that the RTF viewer loads a file into a StyledDocument, keeps bold formatting, and
 * ignores a null file, leaving the old content in place. It also checks that the HTML viewer
 * renders markup and entities to plain document text.
 */
package de.teldenix.shared.gui.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuiViewersTest {

	@Test
	void rtfFileIsShownWithItsStyles(@TempDir Path dir) throws Exception {
		File rtf = dir.resolve("brief.rtf").toFile();
		// A minimal RTF: plain "Hallo ", then a group where \b makes "fett" bold, then a paragraph
		// end.
		Files.writeString(rtf.toPath(), "{\\rtf1\\ansi Hallo {\\b fett}\\par\n}");
		RTFViewer viewer = new RTFViewer();
		viewer.setRTFFile(rtf);
		StyledDocument doc = (StyledDocument) viewer.getDocument();
		String text = doc.getText(0, doc.getLength());
		assertTrue(text.startsWith("Hallo fett"), text);
		assertTrue(StyleConstants.isBold(doc.getCharacterElement(text.indexOf("fett")).getAttributes()));
		// The cast selects the File overload of setRTFFile.
		viewer.setRTFFile((File) null);
		assertEquals(text, doc.getText(0, doc.getLength()), "a null file is ignored");
	}

	@Test
	void htmlTextIsShown() throws Exception {
		HTMLViewer viewer = new HTMLViewer();
		viewer.setHTMLText("<html><body><b>Befund</b> unauff&auml;llig</body></html>");
		// The document text keeps "Befund" and decodes &auml; to ä. trim removes the whitespace
		// the HTML view adds around the body.
		assertEquals("Befund unauff\u00e4llig", viewer.getDocument().getText(0, viewer.getDocument().getLength()).trim());
	}
}

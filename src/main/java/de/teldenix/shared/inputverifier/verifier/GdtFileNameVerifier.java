/*
 * Checks that a file name typed into a text field has at most eight characters, all ASCII letters
 * or digits. Blank input passes, and the message label is what gets registered with the base
 * class.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;

public class GdtFileNameVerifier extends Verifier {

    private final String message;
    private final JTextField textField;
    private static int GDT_FILE_LENGTH = 8;

    public GdtFileNameVerifier(JTextField textField, String message,
	    JLabel lblMessage) {
	super(lblMessage);
	this.message = message;
	this.textField = textField;
    }

    @Override
    public Set<Message> checkInput() {
	if (textField.isEditable() && textField.isEnabled()
		&& textField.isVisible()) {
	    String fileName = textField.getText().trim();
	    if (StringUtils.isBlank(fileName))
		return null;
	    // With the limit 8, "ABC123" passes, while "ABCDEFGH1" (9 chars) and "AB_1" (underscore)
	    // fail.
	    if (fileName.length() <= GDT_FILE_LENGTH && isValidName(fileName))
		return null;
	    return returnMessage(MessageType.ERROR, message);
	}
	return null;
    }

    /**
     * The pattern needs at least one character, so an empty string returns false.
     */
    public static boolean isValidName(String text) {
	return text.matches("[0-9A-Za-z]+");
    }

}

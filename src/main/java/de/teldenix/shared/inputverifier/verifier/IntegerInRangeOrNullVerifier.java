/*
 * Treats an empty field as acceptable and otherwise defers to IntegerVerifier's parse and
 * inclusive range check.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;

import java.util.Set;

import javax.swing.JTextField;

public class IntegerInRangeOrNullVerifier extends IntegerVerifier {

    public IntegerInRangeOrNullVerifier(JTextField textField, String message, int minValue, int maxValue) {
	super(textField, message, minValue, maxValue);
    }

    @Override
    public Set<Message> checkInput() {
	String text = textField.getText();
	// Only a zero-length string skips the check; spaces reach super, which trims them and then
	// fails to parse the empty result.
	if (text.isEmpty()) {
	    return null;
	}
	return super.checkInput();
    }
}

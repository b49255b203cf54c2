/*
 * Treats an empty field as acceptable and otherwise defers to the float parsing and range check
 * inherited from FloatVerifier.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;

import java.util.Set;

import javax.swing.JTextField;

public class FloatInRangeOrNullVerifier extends FloatVerifier {

    public FloatInRangeOrNullVerifier(JTextField textField, String message, float minValue, float maxValue) {
	super(textField, message, minValue, maxValue);
    }

    @Override
    public Set<Message> checkInput() {
	String text = textField.getText();
	// Only a truly empty string skips the check; whitespace goes to super, which trims it and then
	// also passes it through its blank check.
	if (text.isEmpty()) {
	    return null;
	}
	return super.checkInput();
    }
}

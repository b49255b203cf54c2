/*
 * Validates a text field as a double within the inclusive range inherited from DoubleVerifier. The
 * Utils helpers decide what counts as a number.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.Utils;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextField;

public class IsDoubleVerifier extends DoubleVerifier {

    public IsDoubleVerifier(JTextField textField, String message, boolean allowEmpty, double minValue, double maxValue) {
	super(textField, message, allowEmpty, minValue, maxValue);
    }

    @Override
    public Set<Message> checkInput() {
	if (this.textField.isEditable() && this.textField.isEnabled() && this.textField.isVisible()) {
	    String text = this.textField.getText();
	    // Only a zero-length string counts as empty, so whitespace goes on to the numeric test.
	    if (text.length() == 0 && allowEmpty) {
		return null;
	    }
	    if (Utils.isDouble(text)) {
		Double value = Utils.parseDouble(text);

		// A null from parseDouble is treated like any non-numeric input.
		if (value == null) {
		    return returnMessage(MessageType.ERROR, message);
		} else if (value >= this.minValue && value <= this.maxValue) {
		    return null;
		} else {
		    return returnMessage(MessageType.ERROR, message);
		}
	    } else {
		return returnMessage(MessageType.ERROR, message);
	    }
	}
	return null;
    }

}

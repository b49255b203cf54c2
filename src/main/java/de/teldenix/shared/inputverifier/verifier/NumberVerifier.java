/*
 * Reports an error when a visible, editable and enabled text field does not hold a number. Commas
 * are turned into dots; text with a dot is parsed as a float, and any other text as an int.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextField;

public class NumberVerifier extends Verifier {

	private String message;
	private boolean emptyCheck;

	protected JTextField textField;

	public NumberVerifier(JTextField textField, String message) {
		this(textField, message, false);
	}

	public NumberVerifier(JTextField textField, String message, boolean emptyCheck) {
		super(textField);
		this.message = message;
		this.textField = textField;
		this.emptyCheck = emptyCheck;
	}

	@Override
	public Set<Message> checkInput() {
		if (!(textField.isEditable() && textField.isEnabled() && textField.isVisible())) {
			return null;
		}
		// Without emptyCheck, only an exactly empty text passes; "  " trims to "" and then fails
		// Integer.parseInt.
		if (!emptyCheck) {
			if(textField.getText().equals("")) {
				return null;
			}
		}
		String text = textField.getText().trim().replace(',', '.');

		if (text.contains(".")) {
			try {
				Float.parseFloat(text);

			} catch (NumberFormatException e) {
				return returnMessage(MessageType.ERROR, message);
			}
		} else {
			try {
				// Values beyond the int range, such as "3000000000", fail here.
				Integer.parseInt(text);

			} catch (NumberFormatException e) {
				return returnMessage(MessageType.ERROR, message);
			}
		}

		return null;
	}
}

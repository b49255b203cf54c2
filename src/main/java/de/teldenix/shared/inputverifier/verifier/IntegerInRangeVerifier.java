/*
 * Checks that an integer field does not exceed an upper limit read from another text field at
 * check time. A separate condition field can switch the check off. The two-argument constructor
 * also carries no condition, and the four-argument one adds it.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;

public class IntegerInRangeVerifier extends Verifier {

	private String message;
	private JTextField range;
	/**
	 * When set and empty, the whole check is skipped and the input passes.
	 */
	private JTextField condition = null;

	public IntegerInRangeVerifier(JTextField textField, String message,
			JTextField range, JTextField condition) {
		this(textField, message, range);
		this.condition = condition;
	}

	public IntegerInRangeVerifier(JTextField textField, String message,
			JTextField range) {
		super();
		this.message = message;
		this.textField = textField;
		this.range = range;
	}

	private JTextField textField;

	@Override
	public Set<Message> checkInput() {
		if (textField.isEditable() && textField.isEnabled()
				&& textField.isVisible()) {
			if (condition != null && StringUtils.isEmpty(condition.getText())) {
				return null;
			}
			String text = textField.getText().trim();
			String rText = range.getText().trim();
			int value = 0;
			// Both texts must parse. If either the value or the limit field is unparseable, the
			// same error message is returned.
			int rValue = -1;
			try {
				value = Integer.parseInt(text);
				rValue = Integer.parseInt(rText);
			} catch (NumberFormatException e) {
				return returnMessage(MessageType.ERROR, message);
			}
			// The limit is inclusive: with range "10", "10" passes and "11" fails.
			if (value <= rValue)
				return null;
			return returnMessage(MessageType.ERROR, message);
		}
		return null;
	}
	
	/**
	 * Delegates unchanged to the base implementation.
	 */
	@Override
	protected Set<Message> returnMessage(MessageType messageType, String message) {
		return super.returnMessage(messageType, message);
	}
}

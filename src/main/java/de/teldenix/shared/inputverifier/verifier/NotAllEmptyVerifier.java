/*
 * Requires at least one of a group of text fields to hold text. If the optional label is enabled,
 * the check is skipped.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;

public class NotAllEmptyVerifier extends Verifier {

	private String message;
	private JTextField[] fields;
	private JLabel constrain;

	public NotAllEmptyVerifier(String message, JTextField... fields) {
		super(fields);
		this.message = message;
		this.fields = fields;
		constrain = null;
	}

	/**
	 * This form registers no components with the superclass, unlike the varargs constructor.
	 */
	public NotAllEmptyVerifier(JTextField[] fields, String message, JLabel constrain) {
		super();
		this.message = message;
		this.fields = fields;
		this.constrain = constrain;

	}

	@Override
	protected Set<Message> checkInput() {
		if (constrain != null && constrain.isEnabled()) {
			return null;
		}
		boolean allNotEditable = true;
		boolean allNotEnabled = true;
		boolean allInVisible = true;
		boolean oneFilled = false;
		for (JTextField tf : fields) {
			if (tf.isEditable()) {
				allNotEditable = false;
			}
			if (tf.isEnabled()) {
				allNotEnabled = false;
			}
			if (tf.isVisible()) {
				allInVisible = false;
			}
			// StringUtils.isNotEmpty counts whitespace-only text as filled.
			if (StringUtils.isNotEmpty(tf.getText())) {
				oneFilled = true;
			}
		}
		// The three flags are judged across the whole group. One editable field, another enabled
		// one and a third visible one are together enough for the error to be possible.
		if (!allNotEditable && !allNotEnabled && !allInVisible) {
			if (!oneFilled) {
				return returnMessage(MessageType.ERROR, message);
			}
		}
		return null;

	}

}

/*
 * Checks that a text field's text or a combo box's selected item, trimmed, is a 24-hour time
 * written as H:MM or HH:MM, and reports the given message as an error otherwise. The constructors
 * and setComponent set one of the two component fields and null the other, and checkInput reads
 * whichever one is set.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class TimeVerifier extends Verifier implements ChangeableVerifier {

	private String message;
	private JComboBox<?> comboBox;
	private JTextField textField;

	/**
	 * matches() must cover the whole text, so "7:30" and "23:59" pass while "24:00", "7:5" and
	 * "07:30 Uhr" fail.
	 */
	private Pattern pattern = Pattern
			.compile("([0-1]?[0-9]|[2][0-3]):([0-5][0-9])");

	public TimeVerifier(JComboBox<?> cb, String message) {
		super(cb);
		this.message = message;
		this.comboBox = cb;
		this.textField = null;
	}

	@Override
	public void setComponent(JComponent comp) {
		// Nulling the other field stops checkInput from reading the previous component, and the
		// listened components are cut down to the new one.
		if (comp instanceof JTextField) {
			textField = (JTextField) comp;
			comboBox = null;
		} else if (comp instanceof JComboBox<?>) {
			comboBox = (JComboBox<?>) comp;
			textField = null;
		}
		components = new JComponent[1];
		components[0] = comp;
	}

	public TimeVerifier(JTextField tf, String message) {
		super(tf);
		this.message = message;
		this.textField = tf;
		this.comboBox = null;
	}

	@Override
	protected Set<Message> checkInput() {
		// The enabled and editable skip applies only to text fields, so a combo box is always
		// checked. A combo box with no selection fails the pattern and reports the message.
		if ((textField != null) && (!textField.isEnabled() || !textField.isEditable())) {
			return null;
		}
		String text = comboBox != null ? String.valueOf(comboBox.getSelectedItem())
				.trim() : textField.getText().trim();
		if (!pattern.matcher(text).matches()) {
			return (returnMessage(MessageType.ERROR, message));
		}
		return (null);
	}
}

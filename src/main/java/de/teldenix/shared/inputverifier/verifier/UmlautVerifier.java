/*
 * Rejects German umlauts and ß in any of the given text fields. It returns one error with the
 * given message, or null when no field contains one.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextField;

public class UmlautVerifier extends Verifier {

	private static String[] umlaute = {"ä","ö","ü","Ä","Ö","Ü","ß"};
	private JTextField[] textFields;
	private String message;

	public UmlautVerifier(String message, JTextField... tf) {
		super(tf);
		this.textFields = tf;
		this.message = message;
	}

	@Override
	protected Set<Message> checkInput() {
		for (JTextField tf : textFields) {
			String text = tf.getText().trim();
			// Empty, read-only or disabled fields are skipped, and the first field that holds any
			// listed character ends the check.
			if (text.length() > 0 && tf.isEditable() && tf.isEnabled()) {
				for (String s : umlaute) {
					if (text.contains(s)) {
						return (returnMessage(MessageType.ERROR, message));
					}
				}
			}
		}
		return (null);
	}

}

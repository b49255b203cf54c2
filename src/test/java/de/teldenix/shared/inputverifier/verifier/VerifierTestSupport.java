package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextField;

/** The field the verifier tests type into, and the message set of one error. */
abstract class VerifierTestSupport {

	/**
	 * JUnit creates a new instance per test, so setEditable or setEnabled calls never carry over.
	 */
	protected final JTextField f = new JTextField();

	/**
	 * Types the text into f and runs the full check.
	 */
	protected Set<Message> at(String text, Verifier v) {
		f.setText(text);
		return v.check();
	}

	/**
	 * The expected result for exactly one error.
	 */
	protected static Set<Message> e(String m) {
		return Set.of(new Message(MessageType.ERROR, m));
	}
}

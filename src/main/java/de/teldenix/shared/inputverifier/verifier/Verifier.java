/*
 * Base for input checks: subclasses implement checkInput, which returns null for valid input or a
 * set of messages. check() honours the flag set by enableCheck, while checkOnly ignores it and
 * turns the result into a boolean.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;

public abstract class Verifier {

	protected JComponent[] components;

	protected boolean enabled = true;

	public Verifier(JComponent... components) {
		if (components != null) {
			this.components = components;
		} else {
			// A null varargs array becomes an empty array, so getListeners does not return null
			// after construction.
			this.components = new JComponent[0];
		}
	}

	public void enableCheck(boolean enabled) {
		this.enabled = enabled;
	}

	public Set<Message> check() {
		if (!enabled) {
			return (null);
		}
		return (checkInput());
	}

	protected Set<Message> returnMessage(MessageType messageType,
			String message) {
		Set<Message> messages = new HashSet<>();
		messages.add(new Message(messageType, message));
		return (messages);
	}

	protected abstract Set<Message> checkInput();

	public boolean checkOnly() {
		if (checkInput() == null) {
			return (true);
		}
		return (false);
	}

	public JComponent[] getListeners() {
		return (components);
	}
}

/*
 * Adds a uniqueness check to the length check. Once the inherited length rules pass, the raw field
 * text is rejected if it appears in ids, unless it also appears in ownIDs.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextField;

public class LenghtAndIDExistVerifier extends LengthVerifier {
	Set<String> ids;
	Set<String> ownIDs;
	private String idExistMessage;

	public LenghtAndIDExistVerifier(JTextField textField, String minMessage, String maxMessage, String idExistMessage,
			int minLen, int maxLen, Set<String> ids, Set<String> ownIDs) {
		super(textField, minMessage, maxMessage, minLen, maxLen);
		this.ids = ids;
		this.ownIDs = ownIDs;
		this.idExistMessage = idExistMessage;
	}

	@Override
	public Set<Message> checkInput() {
		Set<Message> lengthMessage = super.checkInput();
		if (lengthMessage != null)
			return lengthMessage;
		String input = textField.getText();
		// ownIDs exempts values the edited item may keep, so an ID in both sets passes.
		if (ids.contains(input) && !ownIDs.contains(input))
			return returnMessage(MessageType.ERROR, idExistMessage);
		return null;
	}
}

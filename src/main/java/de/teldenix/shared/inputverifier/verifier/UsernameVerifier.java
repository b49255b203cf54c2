/*
 * Requires a non-empty username and rejects a name already in the given set. When lowerCase is
 * set, the constructor stores a lowercased copy of the set and checkInput lowercases the input, so
 * the match ignores case; otherwise it is exact.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextField;

public class UsernameVerifier extends Verifier {

	private Set<String> usernames = null;
	private JTextField tfUsername;
	private boolean lowerCase;

	public UsernameVerifier(JTextField tfUsername, Set<String> usernames,
			boolean lowerCase) {
		super(tfUsername);
		this.tfUsername = tfUsername;
		this.usernames = usernames;
		this.lowerCase = lowerCase;

		// A new set is built, so in this mode later changes to the caller's set go unseen, and a
		// null set cannot be iterated here.
		if (lowerCase) {
			Set<String> lower = new HashSet<String>();

			for (String s : usernames) {
				lower.add(s.toLowerCase());
			}
			this.usernames = lower;
		}

	}

	@Override
	protected Set<Message> checkInput() {
		String username = tfUsername.getText().trim();
		// Whitespace-only input counts as empty because of the trim above.
		if (username.length() == 0) {
			return (returnMessage(MessageType.ERROR,
					"Geben Sie bitte einen Nutzernamen ein (Pflichtfeld)."));
		}
		if (lowerCase) {
			username = username.toLowerCase();
		}
		if (usernames != null && usernames.contains(username)) {
			return (returnMessage(MessageType.ERROR,
					"Ein Nutzer dieses Namens existiert bereits."));
		}
		return (null);
	}

}

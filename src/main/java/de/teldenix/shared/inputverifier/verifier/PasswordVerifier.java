/*
 * Reports a fixed error text when the two password fields hold different characters. Both fields
 * are registered with the superclass, and two empty fields count as equal.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JPasswordField;

public class PasswordVerifier extends Verifier {

	private JPasswordField pf1;
	private JPasswordField pf2;

	public PasswordVerifier(JPasswordField pf1, JPasswordField pf2) {
		super(pf1, pf2);
		this.pf1 = pf1;
		this.pf2 = pf2;
	}

	@Override
	protected Set<Message> checkInput() {
		// Copying into Strings makes equals compare contents rather than array identity.
		String password1 = new String(pf1.getPassword());
		String password2 = new String(pf2.getPassword());
		if (!password1.equals(password2)) {
			return returnMessage(MessageType.ERROR, "Die beiden eingegebenen Passwörter unterscheiden sich.");
		}
		return null;
	}
}

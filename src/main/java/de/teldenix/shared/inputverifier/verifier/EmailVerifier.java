/*
 * Flags an e-mail field whose text contains no @ sign and can optionally let an empty field pass.
 * Read-only or disabled fields are not checked.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextField;

public class EmailVerifier extends Verifier {

    private boolean     emptyAllowed;
    private JTextField  tfEmail;
    private String 		message;

    public EmailVerifier(JTextField tfEmail, boolean emptyAllowed, 
    		String message) {
		super(tfEmail);
		this.emptyAllowed = emptyAllowed;
		this.tfEmail = tfEmail;
		this.message = message;
    }

    @Override
    protected Set<Message> checkInput() {
	if (tfEmail.isEditable() && tfEmail.isEnabled()) {
	    String mail = tfEmail.getText();
	    if (mail.length() < 1 && emptyAllowed) {
		return null;
	    } else {
	    	// Only the presence of @ is tested, so "@" alone or "a@" passes. Without emptyAllowed,
	    	// empty text fails here.
	    	if(!mail.contains("@")){
	    		return returnMessage(MessageType.ERROR, message);
	    	}
		return null;
	    }
	} else {
	    return null;
	}
    }
}

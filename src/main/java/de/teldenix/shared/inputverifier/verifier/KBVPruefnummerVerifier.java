/*
 * Validates a test number in a text field using Utils.validKBVPruefnummer. Empty input is accepted
 * only when emptyAllowed is set. The check is skipped while the field is read-only, disabled or
 * hidden.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.Utils;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;

public class KBVPruefnummerVerifier extends Verifier {

    private JTextField tfVerify;
    private String message;
    private boolean emptyAllowed = false;

    public KBVPruefnummerVerifier(JTextField verify, String message, boolean emptyAllowed) {
	super(verify);
	this.tfVerify = verify;
	this.message = message;
	this.emptyAllowed = emptyAllowed;
    }

    @Override
    protected Set<Message> checkInput() {
	if (tfVerify.isEditable() && tfVerify.isEnabled() && tfVerify.isVisible()) {
	    String kbv = tfVerify.getText();
	    // StringUtils.isEmpty is false for whitespace, so "  " is handed to the validator rather
	    // than treated as empty.
	    if(emptyAllowed && StringUtils.isEmpty(kbv)) {
		return null;
	    }
	    
	    if(Utils.validKBVPruefnummer(kbv)) {
		return null;
	    }
	    
	    return returnMessage(MessageType.ERROR, message);
	} else
	    return null;
    }
}

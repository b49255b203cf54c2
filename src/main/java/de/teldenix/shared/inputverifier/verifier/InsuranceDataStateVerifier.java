/*
 * Validates an insurance status field, with a rule that depends on a second field. The status must
 * be 1 or 4 characters after trimming. A 4-character status must end in "000" when the second
 * field is exactly "6", "7" or "8".
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextField;

public class InsuranceDataStateVerifier extends Verifier {

    private JTextField tfState;
    private JTextField tfExtState;

    public InsuranceDataStateVerifier(JTextField tfState, JTextField tfExtState) {
	super(tfState);
	this.tfExtState = tfExtState;
	this.tfState = tfState;
    }

    @Override
    protected Set<Message> checkInput() {
	// Visibility is not tested here, so a hidden but editable and enabled field is still checked.
	if (tfState.isEditable() && tfState.isEnabled()) {
	    String text = tfState.getText().trim();
	    if (text.length() == 4 || text.length() == 1) {
		if (text.length() == 1) {
		    return null;
		}
		String extText = tfExtState.getText();
		// The second field is compared untrimmed. With extText "6", "1000" passes and "1001"
		// fails; with extText "5", "1001" passes.
		if ((("6".equals(extText) || "7".equals(extText)) || "8".equals(extText)) && !"000".equals(text.substring(1, 4))) {
		    return returnMessage(MessageType.ERROR, "Die Stellen 2-4 des Versichertenstatus müssen '0' sein.");
		} else {
		    return null;
		}

	    } else {
		return returnMessage(MessageType.ERROR,
			"Der Versichertenstatus muss 4-stellig bzw. Versichertenart 1-stellig sein.");
	    }
	}
	return null;
    }
}

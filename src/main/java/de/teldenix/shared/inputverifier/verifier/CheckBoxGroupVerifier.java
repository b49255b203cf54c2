package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JCheckBox;

/**
 * Die {@link JCheckBox} werden als Gruppe interpretiert und wird so geprüft, ob
 * mindestens eine {@link JCheckBox} selektiert ist.
 * 
 */
public class CheckBoxGroupVerifier extends Verifier {

    protected JCheckBox[] checkBoxGroup;
    protected String      message;

    public CheckBoxGroupVerifier(JCheckBox[] checkBoxGroup, String message) {
	super(checkBoxGroup);
	this.message = message;
	this.checkBoxGroup = checkBoxGroup;
    }

    @Override
    public Set<Message> checkInput() {
	boolean leastOnBoxSelect = false;
	for (JCheckBox checkbox : checkBoxGroup) {
	    // The flag is overwritten on each pass, which is correct only because the loop stops at
	    // the first selected box.
	    leastOnBoxSelect = checkbox.isSelected();
	    if (leastOnBoxSelect) {
		break;
	    }
	}
	return leastOnBoxSelect ? null : returnMessage(MessageType.ERROR,
		message);
    }
}

/*
 * Requires a combo box to have a selection while it is visible and enabled.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JComboBox;

public class ItemSelectedVerifier extends Verifier {

    private String message;
    private JComboBox<?> comboBox;

    public ItemSelectedVerifier(JComboBox<?> comboBox, String message) {
	super(comboBox);
	this.message = message;
	this.comboBox = comboBox;
    }

    @Override
    public Set<Message> checkInput() {
	if (comboBox.isVisible() && comboBox.isEnabled()) {
	    // Any non-null selected item passes, including an empty string or a placeholder entry.
	    if (comboBox.getSelectedItem() == null) {
		return returnMessage(MessageType.ERROR, message);
	    } else {
		return null;
	    }
	} else {
	    return null;
	}
    }

}

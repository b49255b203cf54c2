/*
 * Requires at least one of a group of buttons to be selected, unless every button in the group is
 * disabled.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.AbstractButton;

public class ItemCheckedVerifier extends Verifier {

	private String message;
	private AbstractButton[] checkBoxes;

	public ItemCheckedVerifier(String message, AbstractButton... checkBoxes) {
		super(checkBoxes);
		this.message = message;
		this.checkBoxes = checkBoxes;
	}

	@Override
	protected Set<Message> checkInput() {
		boolean allDisabled = true;
		boolean oneClicked = false;
		// One loop gathers both facts. A selected button counts even when it is disabled.
		for (AbstractButton box : checkBoxes) {
			allDisabled &= !box.isEnabled();
			oneClicked |= box.isSelected();
		}
		// With an empty array allDisabled stays true, so no error is raised.
		if (!allDisabled && !oneClicked) {
		    return returnMessage(MessageType.ERROR, message);
		}
		return null;

	}
}

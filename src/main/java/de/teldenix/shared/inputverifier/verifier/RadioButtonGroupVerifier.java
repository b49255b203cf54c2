/*
 * Passes as soon as any button in the array is selected and otherwise reports the message as an
 * error, so an empty array always fails. Enabled and visible state are not considered.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.AbstractButton;

public class RadioButtonGroupVerifier extends Verifier {
    protected String message;
    protected AbstractButton[] abstractButtonList;

    public RadioButtonGroupVerifier(AbstractButton[] abstractButtonList, String message) {
        super(abstractButtonList);
        this.message = message;
        this.abstractButtonList = abstractButtonList;
    }

    @Override
    public Set<Message> checkInput() {
        for (int i = 0; i < abstractButtonList.length; i++) {
            if (abstractButtonList[i].isSelected()) {
                return null;
            }
        }
        return returnMessage(MessageType.ERROR, message);
    }
}

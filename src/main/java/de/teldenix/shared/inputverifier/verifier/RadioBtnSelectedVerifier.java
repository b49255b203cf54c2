/*
 * Requires one of two radio buttons to be selected. The check runs only when both buttons are
 * enabled and visible. If either is disabled or hidden, nothing is reported, and selecting either
 * or both passes.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JRadioButton;

public class RadioBtnSelectedVerifier extends Verifier {

    private JRadioButton rbtn_first;
    private JRadioButton rbtn_second;
    private String message;

    public RadioBtnSelectedVerifier(JRadioButton rbtn_first, JRadioButton rbtn_second, String message) {
        super(rbtn_first, rbtn_second);
        this.rbtn_first = rbtn_first;
        this.rbtn_second = rbtn_second;
        this.message = message;
    }

    @Override
    protected Set<Message> checkInput() {
        if (!(rbtn_first.isEnabled() && rbtn_first.isVisible() && rbtn_second.isEnabled() && rbtn_second
                .isVisible())) {
            return null;
        }
        if (!(rbtn_first.isSelected() || rbtn_second.isSelected())) {
            return returnMessage(MessageType.ERROR, message);
        }
        return null;
    }

}

/*
 * Checks a count typed into a text field against an inclusive range, coupled to a checkbox. The
 * field is only checked while it is editable, enabled and visible. An empty field with the box
 * cleared passes. Any other input fails unless the box is ticked and the text parses to an integer
 * within minValue..maxValue.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class FeatureCountVerifier extends Verifier implements
	ChangeableVerifier {

    protected String message;
    private int minValue;
    private int maxValue;
    private JCheckBox checkBox;
    private JTextField textField;

    public FeatureCountVerifier(JCheckBox checkBox, JTextField textField,
	    String message, int minValue, int maxValue) {
	this.textField = textField;
	this.checkBox = checkBox;
	this.message = message;
	this.minValue = minValue;
	this.maxValue = maxValue;
    }

    @SuppressWarnings("unused")
    @Override
    public Set<Message> checkInput() {
	if (textField.isEditable() && textField.isEnabled()
		&& textField.isVisible()) {
	    // The empty test uses the raw text, so a field holding only spaces is not treated as
	    // empty; it reaches the parse below and fails there.
	    if (textField.getText().equals("") && !checkBox.isSelected())
		return null;
	    int value = 0;
	    try {
		value = Integer.parseInt(textField.getText().trim());
		// With minValue 1 and maxValue 10: ticked with "5" passes, ticked with "12" fails, and "5"
		// with the box cleared fails as well.
		if (value < minValue || value > maxValue
			|| !checkBox.isSelected()) {
		    return returnMessage(MessageType.ERROR, message);
		}
		return null;
	    } catch (NumberFormatException e) {
		return returnMessage(MessageType.ERROR, message);
	    }
	}
	return null;
    }

    /**
     * Leaves the checkbox and text field from the constructor in place, so the check keeps reading
     * those same widgets.
     */
    @Override
    public void setComponent(JComponent comp) {

    }
}

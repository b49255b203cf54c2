/*
 * Checks the length of a text field's content against an optional minimum and maximum and reports
 * the matching error text. setComponent lets the verifier be moved to another text field.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class CasenumberVerifier extends Verifier implements ChangeableVerifier {

    private String           minMessage;
    private String           maxMessage;
    private JTextField       textField;
    /**
     * Inclusive length limits in characters. A value of -1 switches that limit off.
     */
    private int              maxLen;

    private int              minLen;

    public CasenumberVerifier(JTextField textField, String minMessage,
	    String maxMessage, int minLen, int maxLen) {
	super(textField);
	this.textField = textField;
	this.minMessage = minMessage;
	this.maxMessage = maxMessage;

	this.minLen = minLen;
	this.maxLen = maxLen;
    }

    @Override
    public void setComponent(JComponent comp) {
	this.textField = (JTextField) comp;
	this.components = new JComponent[] { comp };
    }

    @Override
    protected Set<Message> checkInput() {
	// Without a field there is nothing to check, and null means no message.
	if (textField != null) {
	    return checkFieldInput();
	}
	return null;
    }

    private Set<Message> checkFieldInput() {
	// Read-only or disabled fields are never flagged. The minimum is tested first, so with minLen
	// 3 and maxLen 10 the text "ab" yields only minMessage.
	if (textField.isEditable() && textField.isEnabled()) {
	    String text = textField.getText();
	    if (minLen != -1 && text.length() < minLen) {
		return returnMessage(MessageType.ERROR, minMessage);
	    }
	    if (maxLen != -1 && text.length() > maxLen) {
		return returnMessage(MessageType.ERROR, maxMessage);
	    }
	    return null;
	} else {
	    return null;
	}
    }
}

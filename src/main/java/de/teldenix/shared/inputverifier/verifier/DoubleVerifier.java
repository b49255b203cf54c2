/*
 * Checks that a text field holds a number within an inclusive range. An empty field can optionally
 * be accepted, and out-of-range values can optionally be downgraded to a warning. The shorter
 * constructors chain to the full one with allowEmpty and isWarning false.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.Utils;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class DoubleVerifier extends Verifier implements ChangeableVerifier {

    protected String    message;
    protected JTextField textField;
    protected double    minValue;
    protected double    maxValue;

    protected boolean   allowEmpty;
    /**
     * Only out-of-range values become warnings; text that does not parse stays an error.
     */
    protected boolean   isWarning;
    
    public DoubleVerifier(JTextField textField, String message, double minValue, double maxValue) {
	this(textField, message, false, minValue, maxValue);
    }
 
    public DoubleVerifier(JTextField textField, String message, boolean allowEmpty, double minValue, double maxValue) {
	this(textField, message, allowEmpty, minValue, maxValue, false);
    }
    
    public DoubleVerifier(JTextField textField, String message, boolean allowEmpty, double minValue, double maxValue, boolean isWarning) {
	super(textField);
	this.message = message;
	setTextField(textField);
	this.minValue = minValue;
	this.maxValue = maxValue;
	this.allowEmpty = allowEmpty;
	this.isWarning = isWarning;
    }

    @Override
    public void setComponent(JComponent comp) {
	this.components = new JComponent[] { comp };
	this.textField = (JTextField) comp;
    }

    public void setTextField(JTextField textField) {
	this.textField = textField;
    }
    
    @Override
    public Set<Message> checkInput() {
	// Read-only, disabled or hidden fields always pass.
	if (textField.isEditable() && textField.isEnabled() && textField.isVisible()) {
	    String text = textField.getText();
	    // The length test is not trimmed, so a single space is not empty and goes on to parsing.
	    if (text.length() == 0 && this.allowEmpty) {
		return null;
	    }else {
		Double value = Utils.parseDouble(text);
		if(value == null) {
		    return returnMessage(MessageType.ERROR, message);
		}else if(!(value >= minValue && value <= maxValue)) {
		    return returnMessage(isWarning ? MessageType.WARNING : MessageType.ERROR, message);
		}
	    }
	} 
	return null;
    }
}

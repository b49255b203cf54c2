/*
 * Validates that a text field holds an integer inside an inclusive range. Each bound is either a
 * fixed number or read at check time from another field. Optional switches let empty text pass, or
 * skip the check entirely while a condition field is empty. The constructors choose which bounds
 * are fixed and which are read from fields, and register any bound fields with the base class
 * together with the main field.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;

public class IntegerVerifier extends Verifier implements ChangeableVerifier {

    protected String message;
    protected JTextField textField;
    private JTextField condition = null;
    /**
     * When a bound field is set, checkInput overwrites these values on every call, so they keep
     * the last bound read.
     */
    private int minValue;
    private int maxValue;
    private boolean emptyStringAllowed = false;
    private JTextField tfMinTextField;
    private JTextField tfMaxTextField;

    public IntegerVerifier(JTextField textField, String message, int minValue, int maxValue) {
	// Fixed bounds, with empty text rejected.
	this(textField, message, minValue, maxValue, false);
    }

    public IntegerVerifier(JTextField textField, String message, int minValue,
	    int maxValue, JTextField condition) {
	// Chains to the fixed-bound constructor, so empty text is still rejected unless the condition
	// field is empty.
	this(textField, message, minValue, maxValue, false);
	this.condition = condition;
    }

    @Override
    public void setComponent(JComponent comp) {
	// Replaces the field that is read and the registered component together; the argument must be
	// a JTextField or the cast fails.
	this.textField = (JTextField) comp;
	this.components = new JComponent[] { comp };
    }

    public IntegerVerifier(JTextField textField, String message, int minValue, int maxValue,
	    boolean emptyStringAllowed) {
	super(textField);
	this.message = message;
	this.textField = textField;
	this.minValue = minValue;
	this.maxValue = maxValue;
	this.emptyStringAllowed = emptyStringAllowed;
    }

    public IntegerVerifier(JTextField textField, String message, JTextField minTextField,
	    int maxValue, boolean emptyStringAllowed) {
	// minValue is not taken here; it is filled from the min field on each check.
	super(textField, minTextField);
	this.message = message;
	this.textField = textField;
	this.tfMinTextField = minTextField;
	this.maxValue = maxValue;
	this.emptyStringAllowed = emptyStringAllowed;
    }

    public IntegerVerifier(JTextField textField, String message, int minValue,
	    JTextField maxTextField, boolean emptyStringAllowed) {
	// maxValue is not taken here; it is filled from the max field on each check.
	super(textField, maxTextField);
	this.message = message;
	this.textField = textField;
	this.tfMaxTextField = maxTextField;
	this.minValue = minValue;
	this.emptyStringAllowed = emptyStringAllowed;
    }

    public IntegerVerifier(JTextField textField, String message,
	    JTextField minTextField, JTextField maxTextField, boolean emptyStringAllowed) {
	super(textField, minTextField, maxTextField);
	this.message = message;
	this.textField = textField;
	this.tfMinTextField = minTextField;
	this.tfMaxTextField = maxTextField;
	this.emptyStringAllowed = emptyStringAllowed;
    }

    @Override
    public Set<Message> checkInput() {
	if (textField.isEditable() && textField.isEnabled() && textField.isVisible()) {
	    // An empty condition field makes any input pass, even text that would not parse.
	    if (condition != null && StringUtils.isEmpty(condition.getText())) {
		return null;
	    }
	    String text = textField.getText().trim();
	    if (emptyStringAllowed && text.length() == 0) {
		return null;
	    }
	    if (tfMinTextField != null) {
		// A hidden bound field removes that bound by widening it to the int extreme, rather than
		// failing.
		if (!tfMinTextField.isVisible()) {
		    this.minValue = Integer.MIN_VALUE;
		} else {
		    // StringUtils.isNumeric accepts only digits, so a negative or empty bound text such as
		    // "-5" or "" is reported as an error here before parsing.
		    if (!StringUtils.isNumeric(tfMinTextField.getText())) {
			return returnMessage(MessageType.ERROR, message);
		    }
		    // Digit-only text can still overflow int, for example "99999999999", which is why
		    // parseInt is guarded too.
		    try {
			minValue = Integer.parseInt(tfMinTextField.getText());
		    } catch (NumberFormatException e) {
			return returnMessage(MessageType.ERROR, message);
		    }
		}
	    }
	    if (tfMaxTextField != null) {
		if (!tfMaxTextField.isVisible()) {
		    this.maxValue = Integer.MAX_VALUE;
		} else {
		    if (!StringUtils.isNumeric(tfMaxTextField.getText())) {
			return returnMessage(MessageType.ERROR, message);
		    }
		    try {
			maxValue = Integer.parseInt(tfMaxTextField.getText());
		    } catch (NumberFormatException e) {
			return returnMessage(MessageType.ERROR, message);
		    }
		}
	    }
	    int value = 0;
	    try {
		value = Integer.parseInt(text);
		// Both bounds are inclusive. With a min field showing "5" and maxValue 10, the input "5"
		// passes and "11" fails.
		if (value < minValue || value > maxValue) {
		    return returnMessage(MessageType.ERROR, message);
		}
		return null;
	    } catch (NumberFormatException e) {
		return returnMessage(MessageType.ERROR, message);
	    }
	}
	return null;
    }
}

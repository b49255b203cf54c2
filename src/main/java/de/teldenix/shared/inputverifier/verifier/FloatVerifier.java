/*
 * Parses a text field as a float, accepting a comma as the decimal separator, and checks it
 * against optional bounds. Empty text passes, and so does a field that is read-only, disabled or
 * hidden.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;

public class FloatVerifier extends Verifier {

    private String message;
    protected JTextField textField;
    /**
     * Either bound may be null, which disables that side of the range check; the two-argument
     * constructor leaves both null.
     */
    private Float min;
    private Float max;

    public FloatVerifier(JTextField textField, String message) {
	super(textField);
	this.message = message;
	this.textField = textField;
    }

    public FloatVerifier(JTextField textField, String message, Float min, Float max) {
	super(textField);
	this.message = message;
	this.textField = textField;
	this.min = min;
	this.max = max;
    }

    @Override
    public Set<Message> checkInput() {
	if (textField.isEditable() && textField.isEnabled()
		&& textField.isVisible()) {
	    if (StringUtils.isEmpty(textField.getText()))
		return null;
	    // Replacing ',' with '.' lets "3,5" parse as 3.5. Float.parseFloat itself only accepts
	    // '.'.
	    String text = textField.getText().trim().replace(',', '.');
	    try {
		Float value = Float.parseFloat(text);
		if (min != null) {
		    // The bounds are inclusive: with min 0, an input of 0 passes, and only values strictly
		    // below min are rejected.
		    if (value < min) {
			return returnMessage(MessageType.ERROR, "Der Wert muss größer als " + min + " sein!");
		    }
		}
		if (max != null) {
		    if (value > max) {
			return returnMessage(MessageType.ERROR, "Der Wert muss kleiner als " + max + " sein!");
		    }
		}
		return null;
	    } catch (NumberFormatException e) {
		// Only unparseable text reports the caller's message; out-of-range values get the built-in
		// bound messages above.
		return returnMessage(MessageType.ERROR, message);
	    }
	}
	return null;
    }
}

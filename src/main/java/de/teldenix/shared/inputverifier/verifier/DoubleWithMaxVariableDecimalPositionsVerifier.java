/*
 * Validates a number typed into a text field in four ordered steps, each with its own error text:
 * emptiness, parsability, inclusive range, and at most maxDecimalSize digits after the decimal
 * separator. Fewer decimals than the limit are accepted. The two constructors differ only in
 * whether an empty field is allowed.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.Utils;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class DoubleWithMaxVariableDecimalPositionsVerifier extends Verifier implements ChangeableVerifier {

    protected JTextField textField;
    protected double minValue;
    protected double maxValue;
    protected boolean isEmptyAllowed;
    /**
     * Upper bound on digits after the separator. With 2, "3,14" passes and "3,141" fails; with 0,
     * "5" passes but "5.0" fails.
     */
    protected int maxDecimalSize;
    
    private String emptyMessage;
    private String notADoubleMessage;
    private String notInRangeMessage;
    private String maxDecimalSizeOverrunMessage;
    
    public DoubleWithMaxVariableDecimalPositionsVerifier(JTextField textField, String emptyMessage, String notADoubleMessage,
	    String notInRangeMessage, String maxDecimalSizeOverrunMessage,
	    double minValue, double maxValue, int maxDecimalSize) {
	super(textField);
	this.emptyMessage = emptyMessage;
	this.notADoubleMessage = notADoubleMessage;
	this.notInRangeMessage = notInRangeMessage;
	this.maxDecimalSizeOverrunMessage = maxDecimalSizeOverrunMessage;
	setTextField(textField);
	this.minValue = minValue;
	this.maxValue = maxValue;
	// This constructor always rejects empty input.
	this.isEmptyAllowed = false;
	this.maxDecimalSize = maxDecimalSize;
    }

    public DoubleWithMaxVariableDecimalPositionsVerifier(JTextField textField, String emptyMessage, String notADoubleMessage,
	    String notInRangeMessage, String maxDecimalSizeOverrunMessage,
	    double minValue, double maxValue, int maxDecimalSize,
	    boolean isEmptyAllowed) {
	super(textField);
	this.emptyMessage = emptyMessage;
	this.notADoubleMessage = notADoubleMessage;
	this.notInRangeMessage = notInRangeMessage;
	this.maxDecimalSizeOverrunMessage = maxDecimalSizeOverrunMessage;
	setTextField(textField);
	this.minValue = minValue;
	this.maxValue = maxValue;
	this.isEmptyAllowed = isEmptyAllowed;
	this.maxDecimalSize = maxDecimalSize;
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
	// Fields the user cannot edit, use or see pass without a check.
	if (textField.isEditable() && textField.isEnabled() && textField.isVisible() ) {
	    String entry = textField.getText();
	    
	    //empty handling
	    if (entry.isEmpty()) {
		if (isEmptyAllowed) {
		    return null;
		}
		return returnMessage(MessageType.ERROR, emptyMessage);
	    }
	    
	    //check if input is a number
	    Double entryAsDouble = Utils.parseDouble(entry);
	    if (entryAsDouble == null) {
		return returnMessage(MessageType.ERROR, notADoubleMessage);
	    }
	    
	    //check if number is in range
	    if (! (minValue <= entryAsDouble && entryAsDouble <= maxValue) ) {
		return returnMessage(MessageType.ERROR, notInRangeMessage);
	    }
	    
	    //check variable decimal positions
	    entry = entry.replace(",", ".");
	    String[] splitted = entry.split("\\.");

	    // Text without a separator yields one part and has no decimals to limit. "12." also yields
	    // one part, because split drops trailing empty strings.
	    if (splitted.length == 2) {
		if (splitted[1].length() > maxDecimalSize) {
		    return returnMessage(MessageType.ERROR, maxDecimalSizeOverrunMessage);
		}
	    }
	}
	return null;
    }
}

/*
 * Checks that a text field holds a number in an inclusive range, written with exactly
 * sizeDecimalNumber digits after a dot or comma. The constructor chooses one of two modes. The
 * single-message constructors set message and use that one text for every failure. The
 * four-message constructors leave message null and report separate texts for unparsable, too
 * large, too small and wrongly formatted input. The text "0" passes in both modes.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.Utils;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class DoubleWithVariableDecimalPositionsVerifier extends Verifier implements ChangeableVerifier {
    
    protected String    maxMessage;
    private String    minMessage;
    private String    nullMessage;
    private String	doubleMessage;
    /**
     * Non-null only after a single-message constructor; checkInput uses it to pick the mode.
     */
    private String	message;
    
    protected JTextField textField;
    protected double minValue;
    protected double maxValue;
    protected boolean   allowEmpty;
    /**
     * Exact count of digits required after the separator; more or fewer are rejected.
     */
    protected int	sizeDecimalNumber;

    public DoubleWithVariableDecimalPositionsVerifier(JTextField textField, String maxMessage, String minMessage, String  nullMessage, String doubleMessage, double minValue, double maxValue, int sizeDecimalNumber) {
	super(textField);
	this.maxMessage = maxMessage;
	this.minMessage = minMessage;
	this.nullMessage = nullMessage;
	this.doubleMessage = doubleMessage;
	setTextField(textField);
	this.minValue = minValue;
	this.maxValue = maxValue;
	this.allowEmpty = false;
	this.sizeDecimalNumber = sizeDecimalNumber;
    }

    public DoubleWithVariableDecimalPositionsVerifier(JTextField textField, String maxMessage,String minMessage,String nullMessage,String doubleMessage, boolean allowEmpty, double minValue, double maxValue, int sizeDecimalNumber  ) {
	super(textField);
	this.maxMessage = maxMessage;
	this.minMessage = minMessage;
	this.nullMessage = nullMessage;
	this.doubleMessage = doubleMessage;
	setTextField(textField);
	this.minValue = minValue;
	this.maxValue = maxValue;
	this.allowEmpty = allowEmpty;
	this.sizeDecimalNumber = sizeDecimalNumber;
    }
    
    public DoubleWithVariableDecimalPositionsVerifier(JTextField textField, String message, double minValue, double maxValue, int sizeDecimalNumber) {
	super(textField);
	this.message = message;
	setTextField(textField);
	this.minValue = minValue;
	this.maxValue = maxValue;
	this.allowEmpty = false;
	this.sizeDecimalNumber = sizeDecimalNumber;
    }

    public DoubleWithVariableDecimalPositionsVerifier(JTextField textField, String message, boolean allowEmpty, double minValue, double maxValue, int sizeDecimalNumber  ) {
	super(textField);
	this.message = message;
	setTextField(textField);
	this.minValue = minValue;
	this.maxValue = maxValue;
	this.allowEmpty = allowEmpty;
	this.sizeDecimalNumber = sizeDecimalNumber;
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
	if (textField.isEditable() && textField.isEnabled() && textField.isVisible()) {
	    // The literal "0" is accepted before any format test, although it has no decimals. "0.0"
	    // with sizeDecimalNumber 2 is still rejected.
	    if(textField.getText().equals("0")){
		return null;
	    }
	    if(this.message != null){
		String text = textField.getText();
		if (allowEmpty && text.equals("")) {
		    return null;
		} else {
		    // The dot split is tried first. If it does not give exactly two parts with the right
		    // decimal count, the comma split is tried. With size 2, "1.5" fails the dot test, has
		    // no comma and is rejected, while "1,50" passes the comma test and goes on to parsing.
		    String[] splitted = text.split("\\.");
		    if (splitted.length == 2
			    && splitted[1].length() == sizeDecimalNumber ) {
			// Parsing and the range check happen only after the format matched. A well-formed text
			// passes only if Utils.parseDouble accepts it and the value lies within minValue and
			// maxValue.
			Double value = Utils.parseDouble(text);
			if (value == null) {
			    return returnMessage(MessageType.ERROR, this.message);
			} else if (!(value >= minValue && value <= maxValue)) {
			    return returnMessage(MessageType.ERROR, this.message);
			}
		    }else{
			splitted = text.split("\\,");
			if (splitted.length == 2
				&& splitted[1].length() == sizeDecimalNumber ) {
			    Double value = Utils.parseDouble(text);
			    if (value == null) {
				return returnMessage(MessageType.ERROR, this.message);
			    } else if (!(value >= minValue && value <= maxValue)) {
				return returnMessage(MessageType.ERROR, this.message);
			    }
			}else{
			    return returnMessage(MessageType.ERROR, this.message);
			}
		    }
		}
	    }else{ 
		String text = null;
		// Commas are replaced by dots so the split and parse below see a single kind of separator.
		if(this.textField.getText().contains(",")){
		    text = this.textField.getText().replaceAll(",", ".");
		}
		if(text == null){
		    text = this.textField.getText();
		}
		if (allowEmpty && text.equals("")) {
		    return null;
		}
		String[] splitted = text.split("\\.");
		Double value = Utils.parseDouble(text);
		// Every failure test requires exactly two parts, so text without a separator such as "5"
		// falls through to doubleMessage even when it is in range. The null test must come before
		// the comparisons, since they unbox value.
		if(splitted.length == 2 && value == null){
		    return returnMessage(MessageType.ERROR, this.nullMessage);
		}else if(splitted.length == 2 && value > this.maxValue){
		    return returnMessage(MessageType.ERROR, this.maxMessage);
		}else if(splitted.length == 2 && value < this.minValue){
		    return returnMessage(MessageType.ERROR, this.minMessage);
		}else if(splitted.length == 2 && splitted[1].length() == this.sizeDecimalNumber ){
		    return null;
		}
		return returnMessage(MessageType.ERROR, this.doubleMessage);

	    }
	} 
	return null;
    }
}

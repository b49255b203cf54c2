/*
 * Lets an empty field pass before any other test and otherwise defers to the single-message check
 * of DoubleWithVariableDecimalPositionsVerifier, which demands exactly sizeDecimalNumber decimals.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;

import java.util.Set;

import javax.swing.JTextField;

public class DoubleWithVariDeciPositionOrNullVerifier extends DoubleWithVariableDecimalPositionsVerifier {

    public DoubleWithVariDeciPositionOrNullVerifier(JTextField textField, String message, double minValue, double maxValue, int sizeDecimalNumber) {
	super(textField, message, minValue, maxValue, sizeDecimalNumber);
    }
    
    public DoubleWithVariDeciPositionOrNullVerifier(JTextField textField, String message, boolean allowEmpty, double minValue, double maxValue, int sizeDecimalNumber) {
	super(textField, message, allowEmpty, minValue, maxValue, sizeDecimalNumber);
    }
    
    @Override
    public Set<Message> checkInput() {
	// The emptiness test comes before the parent's state checks, so empty text passes whatever
	// allowEmpty holds. A single space is not empty.
	String text = textField.getText();
	if(text.isEmpty()){
	    return null;
	}  
	    return super.checkInput();

    }
}

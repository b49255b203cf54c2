/*
 * Validates an HbA1c value whose format depends on the unit chosen in a combo box. With "%"
 * selected it expects a decimal with a fixed number of fraction digits, within minValue..maxValue.
 * Any other unit expects an integer within min..max. Each branch reports its own message.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.Utils;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class HbA1cVerifier extends Verifier implements ChangeableVerifier {

    private String messagePercent;
    protected JTextField textField;
    protected double minValue;
    protected double maxValue;
    protected boolean allowEmpty;
    /**
     * Exact count of digits required after the decimal separator in percent mode, not a maximum.
     */
    protected int sizeDecimalNumber;
    protected int min;
    protected int max;
    protected String messageMmol;
    protected JComboBox<String> unit;

    public HbA1cVerifier(JTextField textField, String messagePercent,
	    String messageMmol, int min, int max, double minValue,
	    double maxValue, int sizeDecimalNumber, JComboBox<String> unit) {
	super(textField);
	this.messagePercent = messagePercent;
	this.messageMmol = messageMmol;
	setTextField(textField);
	this.minValue = minValue;
	this.maxValue = maxValue;
	this.allowEmpty = false;
	this.min = min;
	this.max = max;
	this.sizeDecimalNumber = sizeDecimalNumber;
	this.unit = unit;
    }

    @Override
    public void setComponent(JComponent comp) {
	// Swaps both the registered component and the field that is read, so a replacement widget must
	// be a JTextField or the cast fails.
	this.components = new JComponent[] { comp };
	this.textField = (JTextField) comp;
    }

    public void setTextField(JTextField textField) {
	this.textField = textField;
    }

    @Override
    public Set<Message> checkInput() {
	if (textField.isEditable() && textField.isEnabled()
		&& textField.isVisible()) {
	    // A literal "0" passes in either unit, before any format or range test.
	    if (textField.getText().equals("0")) {
		return null;
	    }
	    // If either message is missing, every value is accepted.
	    if (messagePercent == null || messageMmol == null) {
		return null;
	    } else if (unit.getSelectedItem().equals("%")) {
		String text = textField.getText();
		// The dot split is tried first and the comma split only if it fails. With
		// sizeDecimalNumber 1, "6.5" and "6,5" pass this step, "6.50" fails, and "6" or "6." fail
		// because split drops the trailing empty part.
		String[] splitted = text.split("\\.");
		if (splitted.length != 2
			|| splitted[1].length() != sizeDecimalNumber) {
		    splitted = text.split("\\,");
		    if (splitted.length != 2
			    || splitted[1].length() != sizeDecimalNumber) {
			return returnMessage(MessageType.ERROR, messagePercent);
		    }
		}
		// A null result is handled as unparseable text below. The accepted range is inclusive on
		// both ends.
		Double value = Utils.parseDouble(text);

		if (value == null) {
		    return returnMessage(MessageType.ERROR, messagePercent);
		} else if (value >= minValue && value <= maxValue) {
		    return null;
		} else {
		    return returnMessage(MessageType.ERROR, messagePercent);
		}
	    } else {
		String text = textField.getText();
		try {
		    // Any parse failure, as well as an out-of-range integer, falls through to the mmol
		    // error below.
		    Integer value = Integer.parseInt(text);
		    if (value >= min && value <= max) {
			return null;
		    }
		} catch (Exception e) {
		}
		return returnMessage(MessageType.ERROR, messageMmol);
	    }
	}
	return null;
    }
}

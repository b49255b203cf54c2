/*
 * Checks one text field with one of two delegate verifiers chosen by radio buttons: an integer
 * range check when the first button is selected, otherwise a decimal-number check built with the
 * second range and message. Both buttons are listened components, but only the first is read.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;

import java.util.Set;

import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ValidInDependsOfSelectedRdBtnVerifier extends Verifier{
	private JRadioButton firstBtn;
	private IntegerVerifier intVerifier;
	private DoubleWithMaxVariableDecimalPositionsVerifier doubleVerifier;
	private JTextField textField;
	

	public ValidInDependsOfSelectedRdBtnVerifier(JTextField tf, JRadioButton firstBtn, JRadioButton secondBtn,
			String messageFirstBtn, String messageSecondBtn,
			int minValueFtf, int maxValueFtf, int minValueStf, int maxValueStf,boolean isEmptyAllowed){
		super(tf, firstBtn, secondBtn);
		this.firstBtn = firstBtn;
		this.textField = tf;
		
		intVerifier = new IntegerVerifier(tf, messageFirstBtn,minValueFtf, maxValueFtf,isEmptyAllowed);
		doubleVerifier = new DoubleWithMaxVariableDecimalPositionsVerifier(
				tf, "Eingabe darf nicht leer sein.",
				"Numerische Eingabe wird erwartet.", messageSecondBtn,
				"Zulässige Anzahl der Dezimalstellen überschritten",
				minValueStf, maxValueStf, 2,isEmptyAllowed);
	}
	
	@Override
	protected Set<Message> checkInput() {
		// No trim is done, so only the exact text "nicht bestimmt", in any case, is exempt.
		if(textField.getText().equalsIgnoreCase("nicht bestimmt")){
			return(null);
		}
		
		if(firstBtn.isSelected()){
			// The delegates' checkInput is called directly, so their own enabled flags are ignored
			// and only this verifier's flag applies through check().
			return(intVerifier.checkInput());
		}
		else{
			return(doubleVerifier.checkInput());
		}
	}

}

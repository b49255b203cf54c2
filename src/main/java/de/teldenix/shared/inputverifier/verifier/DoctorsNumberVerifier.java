/*
 * Validates a single nine-digit doctor number and can optionally check its region prefix. It also
 * rejects numbers already in a set of known numbers, which doctorNumbersChanges can replace.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.data.kbv.KvRegion;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextField;

public class DoctorsNumberVerifier extends Verifier {

    private String   message;
    private JTextField  tfDoctorsNumber;
    private Set<Integer> numbers;
    private boolean  regionCheck;

    public DoctorsNumberVerifier(JTextField tfDoctorsNumber,
	    Set<Integer> numbers, String message, boolean regionCheck) {
	super(tfDoctorsNumber);
	this.numbers = numbers;
	this.message = message;
	this.tfDoctorsNumber = tfDoctorsNumber;
	this.regionCheck = regionCheck;
    }

    @Override
    protected Set<Message> checkInput() {
	// Hidden or disabled fields are skipped; editability is not consulted.
	if (tfDoctorsNumber.isVisible() && tfDoctorsNumber.isEnabled()) {
	    String doctorsNumber = tfDoctorsNumber.getText().trim();
	    if (doctorsNumber != null && doctorsNumber.length() == 9) { 
		
		// The region prefix is checked before parsing, so text whose first two characters are no
		// known region gets the region error rather than the generic message.
		if(regionCheck){
		    final String region = doctorsNumber.substring(0,2);
		    if(KvRegion.getOKV(region) == null){
			return returnMessage(MessageType.ERROR,"Die KV-Regionen der BSNR konnte nicht ermittelt werden.");
		    }
		}
		
		try {
		    int number = Integer.parseInt(doctorsNumber);
		    if (number >= 0 && number <= 999999999) {
			// A null set disables the duplicate check.
			if (numbers != null && numbers.contains(number)) {
			    return returnMessage(MessageType.ERROR, "Die Nummer "+number+" existiert bereits!");
			} else {
			    return null;
			}
		    } else {
			return returnMessage(MessageType.ERROR, message);
		    }
		} catch (NumberFormatException e) {
		    return returnMessage(MessageType.ERROR, message);
		}

	    } else {
		return returnMessage(MessageType.ERROR, message);
	    }
	} else {
	    return null;
	}
    }

    /**
     * Stores the caller's set itself, so later changes to that set are seen by the next check.
     */
    public void doctorNumbersChanges(Set<Integer> numbers) {
	this.numbers = numbers;
    }
}

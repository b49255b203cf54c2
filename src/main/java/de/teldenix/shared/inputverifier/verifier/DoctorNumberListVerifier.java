/*
 * Validates a separated list of nine-digit doctor numbers typed into one field. Each entry must
 * parse, may have to start with a known KV region code, and may appear only once. The first
 * problem found ends the check and is the only message returned. A duplicate gives a warning, and
 * every other problem gives an error.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.data.kbv.KvRegion;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextField;

public class DoctorNumberListVerifier extends Verifier {

    private JTextField numbersField;
    /**
     * When true, entries are labelled BSNR and their first two digits must name a known region.
     * Otherwise they are labelled LANR.
     */
    private boolean    regionCheck;
    private String     seperator;

    public DoctorNumberListVerifier(boolean regionCheck,
	    JTextField numbersField, String seperator) {
	super(numbersField);
	this.numbersField = numbersField;
	this.regionCheck = regionCheck;
	this.seperator = seperator;
    }

    @Override
    protected Set<Message> checkInput() {
	if (numbersField.isVisible() && numbersField.isEnabled()
		&& numbersField.isEditable()) {
	    String doctorsNumbers = numbersField.getText().trim();
	    Set<Integer> generated = new HashSet<Integer>();

	    // String.split treats the separator as a regular expression, so characters such as '.' or
	    // '|' must be escaped by the caller.
	    String numbers[] = doctorsNumbers.split(seperator);
	    String errorText =regionCheck ? "BSNR": "LANR";
	    for (String n : numbers) {
		n = n.trim();
		Integer number = checkDoctorNumber(n);

		if (number != null) {
		    if (regionCheck) {
			final String region = n.substring(0, 2);
			if (KvRegion.getOKV(region) == null) {
			    return returnMessage(
				    MessageType.ERROR,
				    "Die KV-Regionen der BSNR '"
					    + n
					    + "' konnte nicht ermittelt werden.");
			}
		    }

		    // Duplicates are compared after parsing, and the message shows the parsed value, so a
		    // repeated "012345678" appears as 12345678.
		    if (generated.contains(number)) {
			return returnMessage(MessageType.WARNING,
				"Die "+ errorText + " '" + number
					+ "' wurde mehrfach eingegeben.");
		    } else {
			generated.add(number);
		    }
		} else {
		    return returnMessage(MessageType.ERROR, "Die "+ errorText + " '" + n
			    + "' ist keine gültige "+ errorText + ".");
		}
	    }
	    return null;

	} else {
	    return null;
	}
    }

    /**
     * Returns the value for exactly nine characters that Integer.parseInt reads, otherwise null. A
     * leading minus gives a negative value, which the range test refuses.
     */
    private Integer checkDoctorNumber(String doctorNumber) {
	if (doctorNumber != null && doctorNumber.length() == 9) {
	    try {
		int number = Integer.parseInt(doctorNumber);
		if (number >= 0 && number <= 999999999) {
		    return number;
		} else {
		    return null;
		}
	    } catch (NumberFormatException e) {
		return null;
	    }
	} else {
	    return null;
	}
    }
}

/*
 * Checks a text field for a value that either the supplied checker's parseLongString accepts or
 * that parses as a date. Blank input passes. Text the checker recognises also passes. Any other
 * text must be parsed by one of two DateUtils parsers, chosen by its length, or the configured
 * message is reported as an error.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.DateUtils;
import de.teldenix.ushared.data.KvkValidityPeriodInterface;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.text.ParseException;
import java.util.Date;
import java.util.Set;

import javax.swing.JTextField;

public class KvkValidityPeriodVerifier extends Verifier {
    private final String message;
    private final JTextField textField;
    private final KvkValidityPeriodInterface checker;

    public KvkValidityPeriodVerifier(JTextField textField, String message, KvkValidityPeriodInterface checker) {
	super(textField);
	this.message = message;
	this.textField = textField;
	this.checker = checker;
    }

    @Override
    public Set<Message> checkInput() {
	String text = textField.getText().trim();
	if (text.length() == 0) {
	    return null;
	}
	// A non-null result means the checker recognised the text, so no date parsing is tried.
	KvkValidityPeriodInterface value = checker.parseLongString(text);
	if (value == null) {
	    Date date = null;
	    if (text.length() == 10) {
		try {
		    date = DateUtils.parseSDF(text);
		} catch (ParseException e) {
		}
	    }
	    if (date == null && text.length() == 8) {
		try {
		    date = DateUtils.parseSDFDMY(text);
		} catch (ParseException e2) {
		}
	    }
	    if (date == null) {
		return returnMessage(MessageType.ERROR, message);
	    }
	}
	return null;
    }

}

/*
 * Validates a start time and an end time, given as hours and minutes in two text fields. A
 * disabled or non-editable field ends the check without a message, so the second field is only
 * examined after the first passes the pattern. Both times are then parsed with DateUtils.parseSTF
 * and compared, and a parse failure is reported as an error.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.DateUtils;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.text.ParseException;
import java.util.Date;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.JTextField;

public class TimePeriodVerifier extends Verifier {

    private String message;
    private JTextField textField;
    private JTextField textField2;

    private Pattern pattern;

    public TimePeriodVerifier(JTextField textField, JTextField textField2, String message) {
        super(textField, textField2);
        // Hours 0 to 23 with an optional leading zero and minutes 00 to 59, so "9:05" and "23:59"
        // match but "24:00" and "9:5" do not.
        pattern = Pattern.compile("([0-1]?[0-9]|[2][0-3]):([0-5][0-9])"); // Zeit Validierung
        // [hh]:[mm]
        this.message = message;
        this.textField = textField;
        this.textField2 = textField2;
    }


    @Override
    protected Set<Message> checkInput() {


        if (textField != null) {
            if (!textField.isEnabled() || !textField.isEditable()) {
                return null;
            }
        }
        String text = textField.getText().trim();
        if (!pattern.matcher(text).matches()) {
            return returnMessage(MessageType.ERROR, message); // ungueltige Zeit
        }


        if (textField2 != null) {
            if (!textField2.isEnabled() || !textField2.isEditable()) {
                return null;
            }
        }
        String text2 = textField2.getText().trim();
        if (!pattern.matcher(text2).matches()) {
            return returnMessage(MessageType.ERROR, message); // ungueltige Zeit
        }

        try {
            Date von = DateUtils.parseSTF(text);
            Date bis = DateUtils.parseSTF(text2);
            // An end before the start is taken as crossing midnight and only warns.
            if (bis.before(von)) {
                return returnMessage(MessageType.WARNING, "Das Ende der OP ist an einem neuen Tag!");
            }
            // The difference is in milliseconds; identical times such as "08:00" and "08:00" give
            // 0 and are reported as an error.
            Integer dauer = new Integer((int) (bis.getTime() - von.getTime()));
            if (dauer == 0) {
                return returnMessage(MessageType.ERROR, message);
            }
        } catch (ParseException e) {
            return returnMessage(MessageType.ERROR, message);
        }

        return null;
    }
}

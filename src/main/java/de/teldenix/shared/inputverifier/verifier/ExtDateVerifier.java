package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.data.ExtDateInterface;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextField;

/**
 * Dieser Verifier markiert das Datumsfeld mit einer Warnung, wenn der
 * eingegebene Datumsstring von der übergebenen {@link ExtDateInterface}
 * Implementation nicht als gültig erkannt wird.
 */
public class ExtDateVerifier extends Verifier {

    private final String message;
    private final JTextField datePicker;
    private final ExtDateInterface extDate;

    public ExtDateVerifier(JTextField datePicker, String message, ExtDateInterface extDate) {
        super(datePicker);
        this.message = message;
        this.datePicker = datePicker;
        this.extDate = extDate;
    }

    @Override
    protected Set<Message> checkInput() {
        // Fields that are hidden or disabled are not checked; editability is not tested here.
        if (datePicker.isVisible() && datePicker.isEnabled()) {
            String date = datePicker.getText();
            if (date == null || !extDate.isLegalDate(date)) {
                // Invalid dates produce only a warning, not an error.
                return returnMessage(MessageType.WARNING, message);
            } else {
                return null;
            }
        } else {
            return null;

        }
    }

}

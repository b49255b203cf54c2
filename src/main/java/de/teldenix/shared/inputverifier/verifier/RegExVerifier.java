/*
 * Reports an error when a text field's trimmed text does not match a compiled pattern as a whole.
 * setComponent lets the field be replaced later.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class RegExVerifier extends Verifier implements ChangeableVerifier {

    // für Textfeld
    private String message;
    private JTextField textField;

    private Pattern pattern;

    /**
     * Five digits with an optional trailing capital letter, for example "12345" or "12345A".
     */
    public static final String EBM_REGEX = "\\d{5}[A-Z]?";
    /**
     * The star quantifier also accepts empty text.
     */
    public static final String CODE_ALPHANUM_REGEX = "[0-9a-zA-Z]*";


    public RegExVerifier(JTextField textField, String pattern, String message) {
        // The string form compiles the pattern once here, so an invalid expression throws
        // PatternSyntaxException at construction.
        this(textField, Pattern.compile(pattern), message);
    }

    @Override
    public void setComponent(JComponent comp) {
        this.textField = (JTextField) comp;
        components = new JComponent[1];
        components[0] = comp;
    }

    public RegExVerifier(JTextField textField, Pattern pattern, String message) {
        super(textField);
        this.message = message;
        this.textField = textField;
        this.pattern = pattern;
    }

    @Override
    public Set<Message> checkInput() {
        String text = textField.getText().trim();
        // matches requires the whole trimmed text to fit, so "12345AB" fails EBM_REGEX.
        if (!pattern.matcher(text).matches()) {
            return returnMessage(MessageType.ERROR, message);
        }
        return null;
    }
}

/*
 * Matches the trimmed text of a field against a regular expression and lets empty or
 * whitespace-only text pass. The String constructor compiles the pattern and delegates to the
 * Pattern one.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class EmptyRegExVerifier extends Verifier implements ChangeableVerifier {

    private String    message;
    private JTextField   textField;
    private Pattern     pattern;

    public EmptyRegExVerifier(JTextField textField, String pattern, String message) {
	// Pattern.compile throws PatternSyntaxException for an invalid expression, so construction
	// fails at once.
	this(textField, Pattern.compile(pattern), message);
    }
    
    @Override
    public void setComponent(JComponent comp) {
	this.textField = (JTextField) comp;
	this.components = new JComponent[] { comp };

    }

    public EmptyRegExVerifier(JTextField textField, Pattern pattern, String message) {
	super(textField);
	this.message = message;
	this.textField = textField;
	this.pattern = pattern;
    }

    @Override
    public Set<Message> checkInput() {
	// The field's editable, enabled and visible state is not consulted; only the trimmed text
	// decides.
	String text = textField.getText().trim();
	if (text.length() == 0) {
	    return null;
	} else {
	    // matches() requires the whole trimmed text to fit, so the pattern "\\d+" rejects "12a".
	    if (!pattern.matcher(text).matches()) {
		return returnMessage(MessageType.ERROR, message);
	    } else {
		return null;
	    }
	}
    }
}

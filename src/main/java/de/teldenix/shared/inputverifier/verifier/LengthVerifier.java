/*
 * Validates the character count of a single text field or text area against optional lower and
 * upper bounds. Every constructor chain ends in one of two base constructors. Each stores exactly
 * one of the two components, registers it with the superclass and fills the bounds and messages
 * through initOtherAttributes. checkInput then dispatches on whichever component is set.
 * Components that are not both editable and enabled are not checked.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class LengthVerifier extends Verifier implements ChangeableVerifier {

    protected String minMessage;
    protected String maxMessage;

    //für Textfeld
    protected JTextField textField;

    //für Textarea
    private JTextArea textArea;
    private int maxLen;
    private int minLen;
    /**
     * When true, an empty text passes before any bound is tested, even if minLen is above zero.
     */
    private boolean emptyAllow = false;

    public LengthVerifier(JTextField textField, String minMessage, int minLen, int maxLen, boolean emptyAllow) {
        this(textField, minMessage, minLen, maxLen);
        this.emptyAllow = emptyAllow;
    }

    public LengthVerifier(final JTextField textField, String minMessage, String maxMessage, int minLen, int maxLen, boolean emptyAllow) {
        this(textField, minMessage, maxMessage, minLen, maxLen);
        this.emptyAllow = emptyAllow;
    }

    public LengthVerifier(final JTextField textField, String minMessage, int minLen, int maxLen) {
        this(textField, minMessage, null, minLen, maxLen);
    }

    public LengthVerifier(final JTextField textField, String minMessage, String maxMessage, int minLen, int maxLen) {
        super(textField);
        this.textField = textField;
        this.textArea = null;
        initOtherAttributes(minMessage, maxMessage, minLen, maxLen);
    }

    public LengthVerifier(final JTextArea textArea, String minMessage, int minLen, int maxLen,
                          boolean emptyAllow) {
        this(textArea, minMessage, minLen, maxLen);
        this.emptyAllow = emptyAllow;
    }

    public LengthVerifier(final JTextArea textArea, String minMessage, int minLen, int maxLen) {
        this(textArea, minMessage, null, minLen, maxLen);
    }


    public LengthVerifier(final JTextArea textArea, String minMessage, String maxMessage, int minLen, int maxLen) {
        super(textArea);
        this.textArea = textArea;
        this.textField = null;
        initOtherAttributes(minMessage, maxMessage, minLen, maxLen);
    }

    private void initOtherAttributes(String minMessage, String maxMessage, int minLen, int maxLen) {
        this.minMessage = minMessage;
        // A null or empty maxMessage falls back to minMessage, so the one-message constructors
        // report the same text for both bounds.
        if (maxMessage == null || maxMessage.length() == 0) {
            this.maxMessage = minMessage;
        } else {
            this.maxMessage = maxMessage;
        }
        this.minLen = minLen;
        this.maxLen = maxLen;
    }

    /**
     * The new component is cast to JTextField, so passing a text area throws ClassCastException.
     * textArea is left as it was, but checkInput tests textField first, so the new field is the
     * one checked.
     */
    @Override
    public void setComponent(JComponent comp) {
        this.textField = (JTextField) comp;
        components = new JComponent[1];
        components[0] = comp;
    }

    @Override
    protected Set<Message> checkInput() {

        // The field takes precedence when both are set; with neither set, nothing is reported.
        if (textField != null) {
            return checkFieldInput();
        } else if (textArea != null) {
            return checkAreaInput();
        }
        return null;
    }

    private Set<Message> checkFieldInput() {
        if (!(textField.isEditable() && textField.isEnabled())) {
            return null;
        }
        String text = textField.getText();

        if (emptyAllow && text.isEmpty()) return null;
        // A bound of -1 disables that side. Text is counted untrimmed, so spaces count. For minLen
        // 3 and maxLen 5, "ab" reports minMessage, "abcdef" reports maxMessage and "abc" passes.
        if (minLen != -1 && text.length() < minLen) {
            return returnMessage(MessageType.ERROR, minMessage);
        }
        if (maxLen != -1 && text.length() > maxLen) {
            return returnMessage(MessageType.ERROR, maxMessage);
        }
        return null;
    }

    private Set<Message> checkAreaInput() {
        if (!(textArea.isEditable() && textArea.isEnabled())) {
            return null;
        }
        String text = textArea.getText();

        if (emptyAllow && text.isEmpty()) return null;
        // Same rules as checkFieldInput, applied to the area's text.
        if (minLen != -1 && text.length() < minLen) {
            return returnMessage(MessageType.ERROR, minMessage);
        }
        if (maxLen != -1 && text.length() > maxLen) {
            return returnMessage(MessageType.ERROR, maxMessage);
        }
        return null;
    }
}

/*
 * Reports a message when a text field or text area holds nothing or only whitespace. At most one
 * of the two components is set at a time, by a constructor or by setComponent, and checkInput
 * reads whichever is present. The message type is error unless one is given explicitly.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class NotEmptyVerifier extends Verifier implements ChangeableVerifier {

    private String message;

    //für Textfeld
    private JTextField textField;

    private JTextArea textArea;
    /**
     * When true, the component is checked even if it is not editable; disabled components are
     * always skipped. Only one constructor sets it, so it is otherwise false.
     */
    private boolean notEditable;
    private MessageType messageType;

    public NotEmptyVerifier(JTextField textField, String message) {
        this(textField, message, MessageType.ERROR);
    }

    public NotEmptyVerifier(JTextField textField, String message, MessageType messageType) {
        super(textField);
        this.message = message;
        this.textField = textField;
        this.textArea = null;
        this.messageType = messageType;
    }

    public NotEmptyVerifier(JTextField textField, String message, boolean notEditable) {
        super(textField);
        this.message = message;
        this.textField = textField;
        this.textArea = null;
        this.notEditable = notEditable;
        this.messageType = MessageType.ERROR;
    }

    public NotEmptyVerifier(JTextArea textArea, String message) {
        super(textArea);
        this.message = message;
        this.textField = null;
        this.textArea = textArea;
        this.messageType = MessageType.ERROR;
    }

    /**
     * Components other than a text field or area leave both references unchanged but still replace
     * the registered components array.
     */
    @Override
    public void setComponent(JComponent comp) {
        if (comp instanceof JTextField) {
            this.textField = (JTextField) comp;
            this.textArea = null;
        } else if (comp instanceof JTextArea) {
            this.textArea = (JTextArea) comp;
            this.textField = null;
        }
        components = new JComponent[1];
        components[0] = comp;
    }

    @Override
    protected Set<Message> checkInput() {
        if (textField != null) {
            if ((!textField.isEditable() && !notEditable) || !textField.isEnabled()) {
                return null;
            }
        } else if (textArea != null) {
            if ((!textArea.isEditable() && !notEditable) || !textArea.isEnabled()) {
                return null;
            }
        }

        // Trimming means "   " counts as empty. With neither component set, the text stays empty,
        // so the message is reported.
        String text = "";
        if (textField != null) {
            text = textField.getText().trim();
        } else if (textArea != null) {
            text = textArea.getText().trim();
        }
        if (text.length() == 0) {
            return returnMessage(messageType, message);
        }
        return null;
    }
}

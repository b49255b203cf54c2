/*
 * Checks a text field's trimmed text against a set of forbidden values, with optional rules for
 * empty input and maximum length. The List constructors copy the list into a HashSet and delegate
 * to the matching Set constructors. maxlenght stays -1 unless the length constructor is used, and
 * caseSensitive and textEditable stay false unless the seven-argument forms are used. Checks run
 * in the order empty, membership, uppercase membership, length, and the first failure is returned.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JTextField;

public class NotInListVerifier extends Verifier {

    private String messageInList;
    private String messageEmpty;
    private String messageLength;
    private JTextField textField;
    private Set<String> list;
    private boolean emptyAllowed;
    /**
     * -1 disables the length check.
     */
    private int maxlenght = -1;
    private boolean caseSensitive;
    private boolean textEditable;

    public NotInListVerifier(JTextField textField, String messageInList, String messageEmpty, Set<String> list,
                             boolean emptyAllowed) {
        super(textField);
        this.messageInList = messageInList;
        this.messageEmpty = messageEmpty;
        this.textField = textField;
        this.list = list;
        this.emptyAllowed = emptyAllowed;
    }

    public NotInListVerifier(JTextField textField, String messageInList, String messageEmpty, Set<String> list,
                             boolean emptyAllowed, boolean caseSensitive, boolean textEditable) {
        super(textField);
        this.messageInList = messageInList;
        this.messageEmpty = messageEmpty;
        this.textField = textField;
        this.list = list;
        this.emptyAllowed = emptyAllowed;
        this.caseSensitive = caseSensitive;
        this.textEditable = textEditable;

    }

    public NotInListVerifier(JTextField textField, String messageInList, String messageEmpty, String messageLength,
                             Set<String> cardReaderNamesKurz, boolean emptyAllowed, int maxlenght) {
        super(textField);
        this.messageInList = messageInList;
        this.messageEmpty = messageEmpty;
        this.messageLength = messageLength;
        this.textField = textField;
        list = cardReaderNamesKurz;
        this.emptyAllowed = emptyAllowed;
        this.maxlenght = maxlenght;
    }

    public NotInListVerifier(JTextField textField, String messageInList, String messageEmpty, List<String> list,
                             boolean emptyAllowed) {
        // A null list stays null rather than being copied.
        this(textField, messageInList, messageEmpty, (list != null) ? new HashSet<>(list) : null, emptyAllowed);
    }

    public NotInListVerifier(JTextField textField, String messageInList, String messageEmpty, List<String> list,
                             boolean emptyAllowed, boolean caseSensitive, boolean textEditable) {
        this(textField, messageInList, messageEmpty, (list != null) ? new HashSet<>(list) : null, emptyAllowed, caseSensitive,
                textEditable);
    }

    @Override
    protected Set<Message> checkInput() {
        // Non-editable or disabled fields are skipped only when textEditable is set; otherwise
        // they are checked too.
        if (textEditable) {
            if (!textField.isEditable() || !textField.isEnabled()) {
                return null;
            }
        }
        String text = textField.getText().trim();
        if (!emptyAllowed) {
            if (text.length() == 0) {
                return returnMessage(MessageType.ERROR, messageEmpty);
            }
        }
        // The set lookup is exact, so with list {"ABC"} the input "abc" passes here.
        if (list.contains(text)) {
            return returnMessage(MessageType.ERROR, messageInList);
        }
        // When the flag is set, the uppercased text is also looked up, so with list {"ABC"} the
        // input "abc" fails.
        if (caseSensitive) {

            if (list.contains(text.toUpperCase())) {
                return returnMessage(MessageType.ERROR, messageInList);
            }
        }
        // The length is measured after trimming, so with maxlenght 4 the input "  abcde " fails
        // with five characters.
        if (maxlenght != -1 && text.length() > maxlenght) {
            return returnMessage(MessageType.ERROR, messageLength);
        }

        return null;
    }
}

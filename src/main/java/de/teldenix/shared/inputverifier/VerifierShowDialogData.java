/*
 * Wraps a set of messages so that check results from several fields can be merged with add and
 * asked whether any error is among them.
 */
package de.teldenix.shared.inputverifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.HashSet;
import java.util.Set;

public class VerifierShowDialogData {
    Set<Message> messages;

    public VerifierShowDialogData() {
        this(new HashSet<Message>());
    }

    public VerifierShowDialogData(Set<Message> messages) {
        super();
        this.messages = messages;
    }

    public Set<Message> getMessages() {
        return messages;
    }

    public void setMessages(Set<Message> messages) {
        this.messages = messages;
    }

    /**
     * True when no message has type ERROR, so an empty set also counts as warnings only.
     */
    public boolean isOnlyWarnings() {
        boolean onlyWarnings = true;
        for (Message msg : messages) {
            if (msg.getMessageType() == MessageType.ERROR) {
                onlyWarnings = false;
                break;
            }
        }
        return onlyWarnings;
    }

    /**
     * Creates the set first if it is null, for example after setMessages(null); the set passed in
     * must not be null.
     */
    public void addAll(Set<Message> errorMessageList) {
        if (messages == null) {
            messages = new HashSet<Message>();
        }
        messages.addAll(errorMessageList);
    }

    /**
     * A null argument adds nothing; messages that are equal by Message.equals merge into one.
     */
    public void add(VerifierShowDialogData check) {
        if (check != null) {
            addAll(check.getMessages());
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (messages != null) {
            sb.append("Messages: \n");
            for (Message msg : messages) {
                sb.append(msg.getMessage());
                sb.append("\n");
            }
            sb.append("End of Messages");
        }
        else {
            sb.append("Keine Eintraege");
        }
        return sb.toString();
    }
}

/*
 * Pairs a message text with its severity.
 */
package de.teldenix.ushared.gui;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A verifier message with its type; equal by value, so messages can be gathered in sets.
 */
public class Message {

    @Nonnull
    private final MessageType messageType;

    @Nonnull
    private final String message;

    public Message(@Nonnull MessageType messageType, @Nonnull String message) {
        this.messageType = messageType;
        this.message = message;
    }

    @Nonnull
    public MessageType getMessageType() {
        return messageType;
    }

    @Nonnull
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message)) {
            return false;
        }
        Message other = (Message) obj;
        // Two messages are equal when both the type and the text match, so a set keeps one entry
        // for the same error reported twice.
        return messageType == other.messageType && Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps HashSet and HashMap lookups
        // consistent.
        return Objects.hash(messageType, message);
    }

    @Override
    public String toString() {
        // Uses MessageType's display text, so an error shows as "Fehler: text".
        return messageType + ": " + message;
    }
}

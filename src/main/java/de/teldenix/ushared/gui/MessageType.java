package de.teldenix.ushared.gui;

/**
 * Severity of a verifier message; toString gives the German display text.
 */
public enum MessageType {

    WARNING("Warnung"),
    ERROR("Fehler");

    private final String displayValue;

    private MessageType(String displayValue) {
        this.displayValue = displayValue;
    }

    @Override
    public String toString() {
        // name() still gives WARNING or ERROR; only toString is German, e.g. ERROR prints
        // "Fehler".
        return displayValue;
    }
}

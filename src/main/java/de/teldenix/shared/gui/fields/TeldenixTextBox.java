/*
 * Generic text-box contract for caret, selection, clipboard and insertion operations, plus a
 * boilerplate type of parameter T.
 */
package de.teldenix.shared.gui.fields;

public interface TeldenixTextBox<T> {
    void insertText(String text);

    void cut();

    void copy();

    int getCaretPosition();

    T getBoilerPlateType();

    void setBoilerPlateType(T type);

    String getSelectedText();

    String getText();

    void setText(String text);

    boolean isEditable();
}

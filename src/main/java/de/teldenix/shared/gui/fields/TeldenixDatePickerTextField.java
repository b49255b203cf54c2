/*
 * Swing date-picker text field built on JIDE's OverlayTextField; each constructor calls the
 * superclass and then the empty init hook, while cut, copy and setText just forward to the
 * superclass.
 */
package de.teldenix.shared.gui.fields;

import com.jidesoft.swing.OverlayTextField;

public class TeldenixDatePickerTextField extends OverlayTextField {
    private static final long serialVersionUID = 1L;

    public TeldenixDatePickerTextField() {
        this("");
    }

    public TeldenixDatePickerTextField(String text) {
        super(text);
        init();

    }

    public TeldenixDatePickerTextField(int cols) {
        super(cols);
        init();

    }

    private void init() {

    }

    @Override
    public void cut() {
        super.cut();
    }

    @Override
    public void copy() {
        super.copy();
    }

    public void insertText(String text) {
        String insertString = "";
        String fieldText = super.getText();
        int pos = super.getCaretPosition();
        // Splices the text in at the caret and replaces the whole content, keeping any selection;
        // for example, "abc" with caret 1 and "X" gives "aXbc".
        insertString = fieldText.substring(0, pos) + text + fieldText.substring(pos);

        super.setText(insertString);

    }

    @Override
    public void setText(String text) {
        super.setText(text);
    }

    /**
     * Both validation hooks accept every edit.
     */
    public boolean isEditValid() {
        return true;
    }

    public boolean commitEdit() {
        return true;
    }

}

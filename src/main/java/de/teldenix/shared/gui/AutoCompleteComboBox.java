package de.teldenix.shared.gui;

import javax.swing.JComboBox;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * Editable combo whose typed text is completed against the model's items.
 */
public class AutoCompleteComboBox<T> extends JComboBox<T> {
    private static final long serialVersionUID = 1L;

    public AutoCompleteComboBox() {
        super();
        this.setEditable(true);
        // Decorate after setEditable(true) so the decorator works on the editable editor.
        AutoCompleteDecorator.decorate(this);
    }

    ;

    /**
     * Creates a <code>JComboBox</code> that contains the elements in the
     * specified array.  By default the first item in the array (and therefore
     * the data model) becomes selected.
     *
     * @param items an array of objects to insert into the combo box
     */
    public AutoCompleteComboBox(T items[]) {
        super(items);
        this.setEditable(true);
        // Same order as the no-arg constructor: editable before decorating.
        AutoCompleteDecorator.decorate(this);
    }

    ;
}

package de.teldenix.shared.gui.fields.datepicker;

import de.teldenix.shared.gui.fields.TeldenixDate;

import java.beans.PropertyVetoException;

import javax.swing.plaf.ComponentUI;

/**
 * Pluggable look and feel information for a class that's a subclass of <code>JComponent</code>.
 */
public abstract class TeldenixDatePickerUI extends ComponentUI {

    /**
     * Returns -1, the ComponentUI value meaning no baseline, for every size.
     */
    public int getBaseline(int width, int height) {
	return -1;
    }

    /**
     * Returns the date the picker may actually select for the requested one; may veto by throwing.
     */
    public abstract TeldenixDate getSelectableDate(TeldenixDate date) throws PropertyVetoException;
}

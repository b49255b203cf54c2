package de.teldenix.shared.gui.fields.datepicker;

import de.teldenix.shared.gui.fields.TeldenixDate;

import java.util.Date;

import org.jdesktop.swingx.JXDatePicker;

/**
 * JXDatePicker that keeps its value as TeldenixDate and shows it as dd.MM.yyyy in the editor.
 */
public class TeldenixJXDatePicker extends JXDatePicker {

    private static final long serialVersionUID = 1L;

    /**
     * The TeldenixDate is kept next to the picker's Date, because a date held only as text has no
     * Date value.
     */
    protected TeldenixDate date;

    /**
     * Set while a date is handed to the picker, so the editor's change that feeds back is ignored.
     */
    private boolean updating;

    public TeldenixJXDatePicker() {
	super();
	setFormats("dd.MM.yyyy");
    }

    public TeldenixJXDatePicker(TeldenixDate date) {
	super(date != null ? date.getDate() : null);
	setFormats("dd.MM.yyyy");
    }

    public void setDate(TeldenixDate date) {
	// A call that comes back from the editor while a set is in progress is ignored.
	if (updating) {
	    return;
	}
	updating = true;
	try {
	    this.date = date;
	    final Date value = date != null ? date.getDate() : null;
	    super.setDate(value);
	    // getDate already answers the new date, so the picker sees no change: set the editor here
	    getEditor().setValue(value);
	    // a date held only as text (ext mode, e.g. 00.01.2013) keeps that text in the editor
	    if (value == null && date != null && date.getDateText() != null) {
		getEditor().setText(date.getDateText());
	    }
	} finally {
	    // This is reset in finally, so an exception can't leave the picker ignoring every later
	    // set.
	    updating = false;
	}
    }

    /**
     * Commits the text typed into the editor.
     */
    public void setDate() {
	// The TeldenixDate is built from the raw editor text, which may be empty.
	setDate(new TeldenixDate(getEditor().getText()));
    }
}

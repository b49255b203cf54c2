/*
 * Passes each Swing action event on to a FilterListener by calling its filterChanged on a newly
 * started thread, so the callback runs apart from the event's thread.
 */
package de.teldenix.shared.gui.filter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FilterChangedListener implements ActionListener {

    private FilterListener listener;

    public FilterChangedListener(FilterListener listener) {
	this.listener = listener;
    }

    @Override
    public void actionPerformed(final ActionEvent evt) {
	new Thread() {

	    @Override
	    public void run() {
		listener.filterChanged();
	    }
	}.start();

    }

}

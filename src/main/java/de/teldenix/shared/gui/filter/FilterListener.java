/*
 * Callback with a single method, called when a filter has changed.
 */
package de.teldenix.shared.gui.filter;

public interface FilterListener {
    public void filterChanged();

}

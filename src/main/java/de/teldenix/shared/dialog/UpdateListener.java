/*
 * Callback contract with one no-argument hook, checkForUpdatingData, that returns nothing.
 */
package de.teldenix.shared.dialog;

public interface UpdateListener {

    public void checkForUpdatingData();

}

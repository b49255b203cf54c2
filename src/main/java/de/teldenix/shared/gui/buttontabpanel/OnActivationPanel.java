/*
 * Callback for a tab card, run each time its tab button is clicked.
 */
package de.teldenix.shared.gui.buttontabpanel;

public interface OnActivationPanel {

	public void onActivation();

}

/*
 * A panel implementing this gets initFocus called by TeldenixDialog just before the dialog is
 * shown.
 */
package de.teldenix.shared.dialog;

public interface DefaultFocusPanel {
	void initFocus();
}

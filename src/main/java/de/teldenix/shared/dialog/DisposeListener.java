/*
 * A panel implementing this is notified by TeldenixDialog after the dialog has been disposed.
 */
package de.teldenix.shared.dialog;

public interface DisposeListener {
	void doDispose();
}

/*
 * Lets an implementer receive the TeldenixDialog that it is used with.
 */
package de.teldenix.shared.dialog;

public interface TeldenixDialogClient {
	public void setTeldenixDialog(TeldenixDialog teldenixDialog);
}

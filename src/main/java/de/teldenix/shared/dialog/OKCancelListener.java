/*
 * The two click callbacks that TeldenixDialog implements and routes its closing through.
 */
package de.teldenix.shared.dialog;

public interface OKCancelListener {

	public void OKClicked();

	public void cancelClicked();

}

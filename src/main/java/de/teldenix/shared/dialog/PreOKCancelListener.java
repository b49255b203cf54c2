/*
 * Veto hooks for a dialog's panel; OKDialog closes only when the matching hook returns true.
 */
package de.teldenix.shared.dialog;

public interface PreOKCancelListener {

    public boolean preOKClick();

    public boolean preCancelClick();

}

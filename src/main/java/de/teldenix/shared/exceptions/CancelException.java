/*
 * Checked exception with an optional detail message and no state of its own.
 */
package de.teldenix.shared.exceptions;

public class CancelException extends Exception {

	private static final long serialVersionUID = -7907432916265739364L;

	public CancelException() {
    }

    public CancelException(String message) {
        super(message);
    }
}

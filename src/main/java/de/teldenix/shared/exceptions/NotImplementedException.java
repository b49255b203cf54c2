package de.teldenix.shared.exceptions;

import javax.annotation.Nonnull;

/**
 * Unchecked, so callers are not forced to catch it. Thrown where a code path has no
 * implementation.
 */
public class NotImplementedException extends RuntimeException {
	private static final long serialVersionUID = -9177857708926624790L;

	/**
     * Constructs a NotImplementedException with no detail message.
     */
    public NotImplementedException() {
    }

    /**
     * Constructs a NotImplementedException with the specified detail
     * message.
     * 
     * @param s
     *            the detail message
     */
    public NotImplementedException(@Nonnull
    final String s) {
        // The detail message is declared non-null, so pass a real description.
        super(s);
    }
}

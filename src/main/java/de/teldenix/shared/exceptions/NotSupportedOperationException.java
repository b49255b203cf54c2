/*
 * Unchecked exception, created with or without a detail message; it adds no state.
 */
package de.teldenix.shared.exceptions;

import javax.annotation.Nonnull;

public class NotSupportedOperationException extends RuntimeException {
	public NotSupportedOperationException() {
        }

        public NotSupportedOperationException(@Nonnull
        final String s) {
            super(s);
        }
}

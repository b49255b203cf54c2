/*
 * Checked exception for an unsupported version; callers must give a non-null message describing
 * it.
 */
package de.teldenix.shared.archive.exceptions;

import javax.annotation.Nonnull;

public class BadVersionException extends Exception {
	private static final long serialVersionUID = 1L;

	public BadVersionException(@Nonnull String message) {
		super(message);
	}
}

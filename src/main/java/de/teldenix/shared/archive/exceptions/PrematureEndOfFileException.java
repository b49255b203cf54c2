/*
 * Checked exception for input that ends early; it carries no message.
 */
package de.teldenix.shared.archive.exceptions;

public class PrematureEndOfFileException extends Exception {
	private static final long serialVersionUID = 1L;
}

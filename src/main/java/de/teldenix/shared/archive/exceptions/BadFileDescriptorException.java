/*
 * Checked exception for a bad file descriptor, thrown without a message.
 */
package de.teldenix.shared.archive.exceptions;

public class BadFileDescriptorException extends Exception {
	private static final long serialVersionUID = 1L;
}

/*
 * Checked exception whose only constructor requires a detail message.
 */
package de.teldenix.shared.exceptions;

public class FileActionError extends Exception {

    public FileActionError(String message) {
        super(message);
    }
}

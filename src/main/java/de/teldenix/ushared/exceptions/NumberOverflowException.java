/*
 * Checked exception that carries an optional detail message and no further state.
 */
package de.teldenix.ushared.exceptions;

import javax.annotation.Nonnull;

public class NumberOverflowException extends Exception {

	private static final long serialVersionUID = 8989722901561922356L;

	public NumberOverflowException() {
		super();
	}
	
	public NumberOverflowException(@Nonnull final String s){
		super(s);
	}
}

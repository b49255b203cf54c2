package de.teldenix.ushared.data;

import java.text.ParseException;
import java.util.Date;

import javax.annotation.Nonnull;

/**
 * A date held as a string that can also be parsed into a java.util.Date.
 */
public interface ExtDateInterface {
	/**
	 * Checks if the Date is set and is a legal Date
	 * 
	 * @param date
	 *            the date to validate
	 */
	public abstract boolean isLegalDate(@Nonnull String date);

	/**
	 * Throws ParseException when the stored string is not a valid date.
	 */
	@Nonnull
	public abstract Date getRealDate() throws ParseException;

	@Nonnull
	public abstract String getDate();

}

package de.teldenix.ushared.data;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Validity period read from the card holder data, reduced here to its year.
 */
public interface KvkValidityPeriodInterface {

	/**
	 * 
	 * parses the "Gültig bis" String of the CardHolderInformation
	 * 
	 * @param longString
	 *            String
	 */
	@Nullable
	KvkValidityPeriodInterface parseLongString(@Nonnull String longString);

	int getYear();

}

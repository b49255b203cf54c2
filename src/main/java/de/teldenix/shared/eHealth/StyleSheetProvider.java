package de.teldenix.shared.eHealth;

import de.teldenix.shared.ti.interfaces.IKbvProfileVersion;

import javax.annotation.Nonnull;

/**
 * Supplies the stylesheet path to use for each KBV profile version, plus a readable description of
 * the provider.
 */
public interface StyleSheetProvider {

	/**
	 * Description of this stylsheet provider
	 * 
	 * @return the description
	 */
	@Nonnull
	public String getDescription();

	/**
	 * Path to stylesheet for the given profile version
	 * 
	 * @return the path
	 */
	@Nonnull
	public String getPath(@Nonnull IKbvProfileVersion profileVersion);

}

package de.teldenix.ushared.gui.icons;

import javax.annotation.Nonnull;

/**
 * Kapselt die Dateinamen und Pfade der Icons.
 */
public interface IconEnumInterface {
	/**
	 * Name of the image file including its extension.
	 */
	@Nonnull
	public String getFilename();

	/**
	 * Resource path of the image, built from the folder and getFilename.
	 */
	@Nonnull
	public String getPath();
}

package de.teldenix.shared;

/**
 * Settings of the running program that the shared code reads from system properties.
 */
public class SharedConstants {

	private SharedConstants() {
	}

	/**
	 * @return true when the program runs as the web service (system property teldenix.webservice)
	 */
	public static boolean isWebservice() {
		// This is true only when the property is "true", ignoring case; an unset property or any
		// other text gives false.
		return Boolean.getBoolean("teldenix.webservice");
	}
}

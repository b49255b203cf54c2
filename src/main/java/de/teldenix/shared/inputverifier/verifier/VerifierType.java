package de.teldenix.shared.inputverifier.verifier;

import com.google.common.collect.Maps;

import java.util.HashMap;

/**
 * Each constant maps to a short title, and parseTitle looks a constant up by that title.
 */
public enum VerifierType {
	DATE("date"), DOUBLE("double"), INTEGER("int"), LENGTH("len"), NOT_EMPTY(
			"not_empty"), PLZ("plz"), REGEX("regex"), TIME("time"), PATIENT(
			"patient"), AGERANGE("agerange"), KOSTENTRAEGER("kostentraeger");

	private final String title;

	private VerifierType(final String title) {
		this.title = title;
	}

	public String getTitle() {
		return (title);
	}

	/**
	 * Create a HashMap for parsing String to Enum
	 */
	private static final HashMap<String, VerifierType> titleMap;
	static {
		// Titles must stay unique, because a duplicate would overwrite the earlier entry in this
		// map.
		titleMap = Maps.newHashMap();
		for (final VerifierType fe : VerifierType.values()) {
			titleMap.put(fe.getTitle(), fe);
		}
	}

	/**
	 * Parse String to Verifier
	 * 
	 * @param title
	 *            Title of Verifier
	 * @return Enum matching with Title
	 */
	public static VerifierType parseTitle(final String title) {
		// Returns null for an unknown or null title.
		return (titleMap.get(title));
	}
}

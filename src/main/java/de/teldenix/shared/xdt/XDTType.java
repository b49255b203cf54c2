package de.teldenix.shared.xdt;

/**
 * Feldtypen aus der xdt Beschreibung
 */
public enum XDTType {

	m,
	M,
	k,
	K;

	/**
	 * Lowercase and uppercase letters are treated the same.
	 */
	public boolean isM() {
		return equals(m) || equals(M);
	}

	public boolean isK() {
		return equals(k) || equals(K);
	}

}

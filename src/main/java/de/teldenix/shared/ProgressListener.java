package de.teldenix.shared;

/**
 * Listener to get the progress in percent.
 */
public interface ProgressListener {

	/**
	 * The calculateHash test expects the last call to pass 100.
	 */
	void progressChanged(int percent);
}

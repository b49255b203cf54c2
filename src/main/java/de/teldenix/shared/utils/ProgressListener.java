package de.teldenix.shared.utils;

/**
 * Listener to get the progress
 */
public interface ProgressListener {
    /**
     * Receives a progress amount; the unit is set by the caller.
     */
    void addProgress(long progress);

}

/*
 * Callback for archive progress: bytes copied per chunk, and the total about to be extracted.
 */
package de.teldenix.shared.archive;

public interface TeldenixArchivListener {
    void fileWrited(long size);
    
    void extractFiles(long bytes4extract);
}

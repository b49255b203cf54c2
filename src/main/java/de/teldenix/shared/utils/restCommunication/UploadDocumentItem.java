package de.teldenix.shared.utils.restCommunication;

import java.io.File;

import javax.annotation.Nonnull;

/**
 * A document queued for upload: its id, display name, local data file and crypto metadata.
 */
public interface UploadDocumentItem {
    @Nonnull
    String getId();

    @Nonnull
    String getName();

    /**
     * file containing the document data
     */
    @Nonnull
    File getFile();

    /**
     * Cryptographic metadata of the document
     */
    @Nonnull
    byte[] cryptoMetadata();
}

/*
 * Serializable upload status for one document, read and written by Jackson through its fields
 * only. Each of the three filling constructors sets one kind of state: an error code and message,
 * written and total bytes, or a file UUID that also raises the updated flag. fileUUID doubles as a
 * marker: setWfc stores a sentinel there, and isWfc and getToolTipText read it back. Items sort by
 * fileName.
 */
package de.teldenix.shared.utils.restCommunication;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;

import de.teldenix.ushared.gui.ToolTipProvider;

import java.io.Serializable;
import java.util.Comparator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Field visibility ANY with getters disabled means only the private fields are serialized, so
 * isWfc and the tooltip never appear in JSON. Null fields are omitted, and unknown incoming keys
 * are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeName("UploadDocumentItemDetails")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, //
		getterVisibility = JsonAutoDetect.Visibility.NONE, //
		isGetterVisibility = JsonAutoDetect.Visibility.NONE, //
		setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class UploadDocumentItemDetails implements Comparable<UploadDocumentItemDetails>, ToolTipProvider, Serializable {

    // Item (data object)

    private static final String WAITING_FOR_CONFIRMATION = "wfc";

    @Nullable
    private String id;
    @Nullable
    private String fileName;
    @Nullable
    private String errorCode;
    @Nullable
    private String errorMessage;      // Nachricht fuer den Kunden zum Dokument
    @Nullable
    private Long writtenBytes;              // aktuell hochgeladene Datenmenge in Bytes
    @Nullable
    private Long totalBytes;                // insgesamte Dokumentgroesse in Bytes
    @Nullable
    private String fileUUID;                // ID eines Dokuments
    /**
     * Null and false both read as not updated through isFileUUIDUpdated. Only the UUID constructor
     * or setFileUUIDUpdated sets it, and no method here clears it.
     */
    @Nullable
    private Boolean fileUUIDUpdated;

    /**
     * Needed by Jackson, which then fills the fields directly.
     */
    public UploadDocumentItemDetails() {
	// intentionally empty
    }

    public UploadDocumentItemDetails(@Nonnull final String id, @Nonnull final String fileName, @Nonnull final String errorCode, @Nonnull final String errorMessage) {
	this.id = id;
	this.fileName = fileName;
	this.errorCode = errorCode;
	this.errorMessage = errorMessage;
    }

    /**
     * The long arguments are boxed, so both byte counters are non-null after this constructor.
     */
    public UploadDocumentItemDetails(@Nonnull final String id, @Nonnull final String fileName, final long writtenBytes, final long totalBytes) {
	this.id = id;
	this.fileName = fileName;
	this.writtenBytes = writtenBytes;
	this.totalBytes = totalBytes;
    }

    public UploadDocumentItemDetails(@Nonnull final String id, @Nonnull final String fileName, @Nonnull final String fileUUID) {
	this.id = id;
	this.fileName = fileName;
	this.fileUUID = fileUUID;
	setFileUUIDUpdated();
    }

    @Nullable
    public String getId() {
	return id;
    }

    @Nullable
    public String getFileName() {
	return fileName;
    }

    @Nullable
    public String getErrorCode() {
	return errorCode;
    }

    public void setErrorCode(@Nullable final String errorCode) {
	this.errorCode = errorCode;
    }

    @Nullable
    public String getErrorMessage() {
	return errorMessage;
    }

    public void setErrorMessage(@Nullable final String errorMessage) {
	this.errorMessage = errorMessage;
    }

    @Nullable
    public Long getWrittenBytes() {
	return writtenBytes;
    }

    @Nullable
    public Long getTotalBytes() {
	return totalBytes;
    }

    public void setTotalBytes(@Nullable final Long totalBytes) {
	this.totalBytes = totalBytes;
    }

    @Nullable
    public String getFileUUID() {
	return fileUUID;
    }

    public void setFileUUID(@Nullable final String fileUUID) {
	this.fileUUID = fileUUID;
    }

    public boolean isFileUUIDUpdated() {
	return Boolean.TRUE.equals(fileUUIDUpdated);
    }

    public void setFileUUIDUpdated() {
	this.fileUUIDUpdated = Boolean.TRUE;
    }

    public boolean isWfc() {
	return WAITING_FOR_CONFIRMATION.equals(fileUUID);
    }

    @Nonnull
    public UploadDocumentItemDetails setWfc() {
	this.fileUUID = WAITING_FOR_CONFIRMATION;
	return this;
    }

    @Override
    public int compareTo(@Nonnull final UploadDocumentItemDetails o) {
	// Items with a null fileName sort after all named ones.
	return Comparator.nullsLast(Comparator.<String> naturalOrder()).compare(getFileName(), o.getFileName());
    }

    @JsonIgnore
    @Override
    @Nullable
    public String getToolTipText() {
	// A non-empty error message wins. Otherwise the sentinel gives the waiting-for-confirmation
	// text, and any other non-null UUID gives the confirmed text; with neither, the original null
	// or empty message is returned.
	String description = getErrorMessage();
	if (description == null || description.length() == 0) {
	    if (isWfc()) {
		description = "auf die Bestätigung warten";
	    } else if (null != getFileUUID()) {
		description = "bestätigt";
	    }
	}
	return description;
    }
}

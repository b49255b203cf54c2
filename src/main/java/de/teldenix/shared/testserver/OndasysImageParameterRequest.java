/*
 * Describes how image parameters are requested: whether they are for the server, an optional
 * chart4jasper flag, and an optional UUID string. The UUID passes through setImageParameterUUID,
 * which the three-argument constructor also calls. A malformed value therefore throws
 * IllegalArgumentException and leaves the field unchanged, while the other constructors leave it
 * null. equals and hashCode use all three fields.
 */
package de.teldenix.shared.testserver;

import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class OndasysImageParameterRequest {
    private boolean forServer;

    @Nullable
    private Boolean chart4jasper;

    @Nullable
    private String imageParameterUUID;

    public OndasysImageParameterRequest() {
    }

    public OndasysImageParameterRequest(boolean forServer, @Nullable Boolean chart4jasper) {
        this.forServer = forServer;
        this.chart4jasper = chart4jasper;
    }

    public OndasysImageParameterRequest(boolean forServer, @Nullable Boolean chart4jasper, @Nullable String imageParameterUUID) {
        this.forServer = forServer;
        this.chart4jasper = chart4jasper;

        // Goes through the setter so that construction fails on a malformed UUID instead of
        // storing it.
        setImageParameterUUID(imageParameterUUID);
    }

    @Nullable
    public Boolean getChart4jasper() {
        return chart4jasper;
    }

    public boolean isForServer() {
        return forServer;
    }

    public void setForServer(boolean forServer) {
        this.forServer = forServer;
    }

    public void setChart4jasper(@Nullable Boolean chart4jasper) {
        this.chart4jasper = chart4jasper;
    }

    @Nullable
    public String getImageParameterUUID() {
        return imageParameterUUID;
    }

    public void setImageParameterUUID(@Nullable String imageParameterUUID) {
        if (imageParameterUUID != null) {
            // Only validates: the string is stored exactly as given, not in the parsed canonical
            // form.
            UUID.fromString(imageParameterUUID); // rejects malformed UUIDs
        }
        this.imageParameterUUID = imageParameterUUID;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((chart4jasper == null) ? 0 : chart4jasper.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = prime * result + (forServer ? 1231 : 1237);
        result = prime * result + ((imageParameterUUID == null) ? 0 : imageParameterUUID.hashCode());
        return result;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses instanceof rather than an exact class check, so a subclass instance can equal this
        // one when the three fields match.
        if (!(obj instanceof OndasysImageParameterRequest))
            return false;
        OndasysImageParameterRequest other = (OndasysImageParameterRequest) obj;
        if (chart4jasper == null) {
            if (other.chart4jasper != null)
                return false;
        } else if (!chart4jasper.equals(other.chart4jasper))
            return false;
        if (forServer != other.forServer)
            return false;
        // A plain string comparison, so the same UUID written once in upper case and once in lower
        // case counts as different.
        if (imageParameterUUID == null) {
            if (other.imageParameterUUID != null)
                return false;
        } else if (!imageParameterUUID.equals(other.imageParameterUUID))
            return false;
        return true;
    }

    @Nonnull
    @Override
    public String toString() {
        return "OndasysImageParameterRequest [forServer=" + forServer + ", chart4jasper=" + chart4jasper + ", imageParameterUUID=" + imageParameterUUID + "]";
    }
}

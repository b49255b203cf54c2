/*
 * Holds the decoded header of one archive entry as readHeader builds it; the manager uses its
 * sizes to step from one entry to the next and to bound the data it reads.
 */
package de.teldenix.shared.archive;

import java.util.Date;

import javax.annotation.Nonnull;

public class TeldenixArchiveFileHeader {
    
    @Nonnull
    private final String originalName;
    @Nonnull
    private final Date date;
    private final boolean zipped;
    private final long orgSize;
    /**
     * Bytes stored after the header, compressed or not; orgSize is the length recorded for the
     * content before compression.
     */
    private final long dataSize;
    /**
     * Length of the header itself, so an entry at offset p is followed by the next one at p +
     * headerSize + dataSize.
     */
    private final long headerSize;
    
    public TeldenixArchiveFileHeader(@Nonnull final String originalName, @Nonnull final Date date,
                                   final boolean zipped, final long orgSize, final long dataSize, final long headerSize) {
        this.originalName = originalName;
        this.date = date;
        this.zipped = zipped;
        this.orgSize = orgSize;
        this.dataSize = dataSize;
        this.headerSize = headerSize;
    }
    
    public long getHeaderSize() {
        return headerSize;
    }
    
    @Nonnull
    public String getOriginalName() {
        return originalName;
    }
    
    @Nonnull
    public Date getDate() {
        return date;
    }
    
    public boolean isZipped() {
        return zipped;
    }
    
    public long getDataSize() {
        return dataSize;
    }
    
    public long getOrgSize() {
        return orgSize;
    }
    
}

package de.teldenix.shared.archive;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import javax.annotation.Nonnull;

/**
 * Reads the next length bytes of the archive from its current position. Closing it leaves the
 * archive open, since one archive serves many entries.
 */
public class ArchiveInputStream extends InputStream {

    @Nonnull
    private final RandomAccessFile raf;
    /**
     * This counts the entry's bytes not yet read; zero or less means the end of the entry.
     */
    private long remaining;

    public ArchiveInputStream(@Nonnull RandomAccessFile raf, long length) {
        this.raf = raf;
        this.remaining = length;
    }

    @Override
    public int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        final int b = raf.read();
        // A -1 from the file means its end, and remaining stays unchanged.
        if (b >= 0) {
            remaining--;
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        // Capping the read at remaining keeps it from running into the next entry; the cast fits
        // because the minimum is at most len.
        final int read = raf.read(b, off, (int) Math.min(len, remaining));
        if (read > 0) {
            remaining -= read;
        }
        return read;
    }

    @Override
    public int available() {
        // This is the bytes left in the entry, capped to fit an int.
        return (int) Math.min(Integer.MAX_VALUE, remaining);
    }

    @Override
    public void close() {
        // the archive stays open for the next entry
    }
}

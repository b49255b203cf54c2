/*
 * Holds one cache entry: a key, its value and a counter. The disk store serializes whole elements
 * into its data file, orders its index by the counter, and drops the lowest-counter entry once
 * full.
 */
package de.teldenix.shared.cache;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class Element implements Serializable {
    private static final long serialVersionUID = 7923891765904221754L;
    @Nonnull
    private final Object key;
    @Nonnull
    private final Object objectValue;
    /**
     * Starts at zero; DiskStore.get overwrites it from the index entry after reading from disk,
     * because add() updates the index counter without rewriting the stored bytes.
     */
    @Nonnull
    private long counter;

    public Element(@Nonnull final Object key, @Nonnull final Object objectValue) {
        this.key = key;
        this.objectValue = objectValue;
    }

    @Nonnull
    public synchronized Object getKey() {
        return this.key;
    }

    @Nonnull
    public synchronized Object getObjectValue() {
        return this.objectValue;
    }

    public void updateAccessStatistics() {
    }

    public synchronized long getCounter() {
        return this.counter;
    }

    public synchronized void incCounter() {
        this.counter++;
    }

    public synchronized void setCounter(final long counter) {
        this.counter = counter;
    }
}

package de.teldenix.shared.cache;

import de.teldenix.ushared.Utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Element for the cache index with needed informations
 * 
 */
public class IndexEnry implements Serializable {

    private static final long serialVersionUID = -8989239936774238613L;
    /**
     * Position in the cache data file
     */
    private long startPosition;
    /**
     * Size of the stored element
     */
    private long size;
    /**
     * Counter of the object (!= Element)
     */
    private long counter;
    /**
     * Previous entry
     */
    @Nullable
    private IndexEnry prev;
    /**
     * Next entry
     */
    @Nullable
    private IndexEnry next;
    /**
     * Cache key
     */
    @Nonnull
    private Object key;
    /**
     * Element held in memory until it is written to the data file
     */
    @Nullable
    private Element element;

    /**
     * create new index entry with element as memory object
     * 
     * @param key
     *            The cache key
     * @param element
     *            The element
     */
    public IndexEnry(@Nonnull final Object key, @Nullable final Element element) {
        this.key = key;
        this.element = element;
        this.startPosition = 0;
        this.size = 0;
    }

    /**
     * create new index entry
     * 
     * @param key
     *            The Cache key
     * @param startPosition
     *            The start position in cache data file
     * @param size
     *            The byte size of stored element
     */
    public IndexEnry(@Nonnull final Object key, final long startPosition, final long size) {
        this.key = key;
        this.startPosition = startPosition;
        this.size = size;
    }

    /**
     * 
     * @return the start position in the cache data file
     */
    @Nonnull
    public Long getStartPosition() {
        // The long is boxed by autoboxing, so the result is never null.
        return this.startPosition;
    }

    /**
     * @return the size
     */
    public long getSize() {
        return this.size;
    }

    /**
     * @return the counter
     */
    public long getCounter() {
        return this.counter;
    }

    /**
     * @param counter
     *            the counter to set
     */
    public void setCounter(final long counter) {
        this.counter = counter;
    }

    /**
     * Setter for start position of object in cache data file
     * 
     * @param startPosition
     *            PositionType
     */
    public void setStartPosition(@Nonnull final Long startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Setter for Object Size
     * 
     * @param size
     *            The size of Object in Byte
     */
    public void setSize(final long size) {
        this.size = size;
    }

    @Nullable
    public IndexEnry getPrev() {
        return this.prev;
    }

    public void setPrev(@Nullable final IndexEnry prev) {
        this.prev = prev;
    }

    @Nullable
    public IndexEnry getNext() {
        return this.next;
    }

    public void setNext(@Nullable final IndexEnry next) {
        this.next = next;
    }

    @Nonnull
    public Object getKey() {
        return this.key;
    }

    @Nullable
    public Element getElement() {
        return this.element;
    }

    public void setElement(@Nullable final Element element) {
        this.element = element;
    }

    public void setStartPosition(final long startPosition) {
        this.startPosition = startPosition;
    }

    // Methods for custom serialization
    private void writeObject(@Nonnull final ObjectOutputStream s) throws IOException {
        // Write out the serialized key, position, size and counter
        final byte[] data = Utils.serialize2byteArray(this.key);
        s.writeInt(data.length);
        s.write(data);
        s.writeLong(this.startPosition);
        s.writeLong(this.size);
        s.writeLong(this.counter);
    }

    private void readObject(@Nonnull final ObjectInputStream s) throws IOException, ClassNotFoundException {
        final int dataSize = s.readInt();
        final byte[] data = new byte[dataSize];
        s.readFully(data);
        final Object keyDeserialized = Utils.deserializeFromByteArray(data);
        // A key that deserializes to null is replaced by a new Object that matches no lookup, so
        // the entry cannot be reached.
        this.key = keyDeserialized != null ? keyDeserialized : new Object();
        this.startPosition = s.readLong();
        this.size = s.readLong();
        this.counter = s.readLong();
    }

    /**
     * Like equals, this uses only the key. That lets LinkedList.remove(entry) find the queued
     * entry for the same key.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((this.key == null) ? 0 : this.key.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final IndexEnry other = (IndexEnry) obj;
        if (this.key == null) {
            if (other.key != null) {
                return false;
            }
        }
        else if (!this.key.equals(other.key)) {
            return false;
        }
        return true;
    }
}

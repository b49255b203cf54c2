/*
 * Soft reference to a cached Element that also keeps the element's key and its owning cache, both
 * captured at construction. This lets CacheUtil's cleanup thread remove the entry after the
 * referent has been cleared and get() returns null.
 */
package de.teldenix.shared.cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

import javax.annotation.Nonnull;

public class CacheReference extends SoftReference<Element> {
    @Nonnull
    private final Object key;
    @Nonnull
    private final Cache_Interface cache;
    
    public CacheReference(@Nonnull Cache_Interface cache, @Nonnull Element referent, @Nonnull ReferenceQueue<? super Element> q) {
        super(referent, q);
        this.key = referent.getKey();
        this.cache = cache;
    }

    public @Nonnull Object getKey() {
        return this.key;
    }

    public @Nonnull Cache_Interface getCache() {
        return this.cache;
    }

}

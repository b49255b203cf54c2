/*
 * Keeps elements in memory behind soft references in an access-ordered LinkedHashMap, optionally
 * backed by a DiskStore. put stores a soft reference and, with a disk store, also hands the
 * element to it. get falls back to the disk store when the heap entry is missing or its referent
 * was collected, then reloads the element into the heap. All map access locks the map itself, and
 * the shared ReferenceQueue lets CacheUtil's cleanup thread drop collected entries. With a
 * positive ttl, each put stamps lastUpdateTime and wakes CacheUtil's TTL thread, which later calls
 * flush.
 */
package de.teldenix.shared.cache;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Kleiner und schneller Cache.
 */
public class Cache implements Cache_Interface {

    /**
     * Keyed by Element.getKey(); access order moves an entry to the end on each get or put, so the
     * eldest entry is the least recently used.
     */
    private final LinkedHashMap<Object, CacheReference> map;
    private long lastUpdateTime;
    private final long ttl;
    /**
     * Null when no cache path was given, and every disk step below is then skipped.
     */
    @Nullable
    private final DiskStore diskStore;

    @Nonnull
    private final String cacheName;
    /**
     * Maximum number of heap entries; 0 or less disables eviction, since removeEldestEntry checks
     * cacheSize > 0.
     */
    private final int cacheSize;
    @Nonnull
    private final ReferenceQueue<Element> queue;

    /**
     * erzeugt einen neuen Cache
     * 
     * @param queue
     *            : {@link ReferenceQueue}
     * @param cacheName
     *            Name des Caches
     * @param cacheSize
     *            Max. Anzahl Elemente im Cache (0 = unbegrenzt)
     * @param cachePath
     *            Pfad in dem die Cache-Dateien gespeichert werden sollen (null = kein Disk-Cache)
     * @param diskCacheSize
     *            Größe des Disk-Caches
     * @param ttl
     *            TimeToLive - nach welcher Zeit nach dem letzten Eintrag wird der Cache auf die Platte geschrieben (ignorieren wenn <= 0)
     */
    public Cache(@Nonnull ReferenceQueue<Element> queue, @Nonnull String cacheName, int cacheSize, @Nullable String cachePath, int diskCacheSize, long ttl) {
        this.queue = queue;
        this.cacheName = cacheName;
        this.ttl = ttl;
        this.cacheSize = cacheSize;
        this.diskStore = cachePath == null ? null : new DiskStore(cacheName, cachePath, diskCacheSize);
        // Initial map capacity: sizes below 100 are used as they are, larger ones become a tenth
        // clamped to 20..200, e.g. 150 gives 20, 1000 gives 100, 5000 gives 200.
        int initialSize;
        if (cacheSize < 100) {
            initialSize = cacheSize;
        } else {
            initialSize = cacheSize / 10;
            if (initialSize < 20) {
                initialSize = 20;
            } else if (initialSize > 200) {
                initialSize = 200;
            }
        }

        this.map = new LinkedHashMap<Object, CacheReference>(initialSize, 0.75f, true) {

            private static final long serialVersionUID = -4911043229335461052L;

            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, CacheReference> eldest) {
                // Runs after each insertion: once size exceeds cacheSize, the eldest entry is
                // dropped, and if its referent is still alive it is first handed to the disk
                // store.
                if ((Cache.this.cacheSize > 0) && (size() > Cache.this.cacheSize) ) {
                    Element el = eldest.getValue().get();
                    if ((el != null) && (Cache.this.diskStore != null) ) {
                        Cache.this.diskStore.add(el);
                    }
                    return true;
                }
                return false;
            }
        };

    }

    @Override
    public void put(@Nonnull Element element) {
        put(element, true);
    }

    /**
     * add2disk is false when the element has just been loaded from the disk store, so this put
     * step does not hand it back there.
     */
    private void put(@Nonnull Element element, boolean add2disk) {
        synchronized (this.map) {
            if (this.ttl > 0) {
                this.lastUpdateTime = System.currentTimeMillis();
                CacheUtil instance = CacheUtil.getInstance();
                if (instance != null) {
                    instance.notifyTTLThread();
                }
            }
            CacheReference reference = new CacheReference(this, element, this.queue);
            this.map.put(element.getKey(), reference);
            if ((this.diskStore != null) && add2disk) {
                this.diskStore.add(element);
            }
        }
    }

    @Override
    public @Nullable Element get(@Nonnull Object key) {
        synchronized (this.map) {
            CacheReference valueReference = this.map.get(key);
            Element element = valueReference != null ? valueReference.get() : null;
            if ((element == null) && (this.diskStore != null) ) {
                element = this.diskStore.get(key);
                if (element != null) {
                    // Reloading goes through the private put, which with a positive ttl also
                    // counts as an update for the TTL flush.
                    put(element, false);
                }
            }
            // Every hit, whether from the heap or from disk, increments the element counter and
            // passes the element to the disk store.
            if (element != null) {
                element.incCounter();
                if (this.diskStore != null) {
                    this.diskStore.add(element);
                }
            }
            return element;
        }
    }

    @Override
    public void remove(@Nonnull Object key) {
        remove(key, false);
    }

    @Override
    public void remove(@Nonnull Object key, boolean onlyHeap) {
        synchronized (this.map) {
            this.map.remove(key);
            if (!onlyHeap && (this.diskStore != null) ) {
                this.diskStore.remove(key);
            }
        }
    }

    public void removeAll(@Nonnull Collection<?> keys) {
        synchronized (this.map) {
            for (Object key : keys) {
                remove(key);
            }
        }
    }

    @Override
    public void removeAll() {
        synchronized (this.map) {
            this.map.clear();
            if (this.diskStore != null) {
                this.diskStore.clear();
            }
        }
    }

    public @Nonnull Set<Object> getKeys() {
        synchronized (this.map) {
            // Returns a copy of the keys taken under the lock, so it can be iterated safely.
            return new LinkedHashSet<>(this.map.keySet());
        }
    }

    /**
     * With a disk store, the heap values are written out and only the heap is emptied, so the disk
     * copy stays; without one, removeAll just clears the heap.
     */
    public void flushAndClear() {
        synchronized (this.map) {
            if (this.diskStore != null) {
                this.diskStore.flush(this.map.values());
                this.map.clear();
            } else {
                removeAll();
            }
        }
    }

    public void flush() {
        synchronized (this.map) {
            if (this.diskStore != null) {
                this.diskStore.flush(this.map.values());
            }
        }
    }

    @Override
    public @Nullable String getCacheName() {
        return this.cacheName;
    }

    long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    long getTtl() {
        return this.ttl;
    }

    /**
     * A key whose element is neither on the heap nor in the disk store yields a null entry in the
     * returned list.
     */
    @Override
    public @Nonnull List<Element> getValues() {
        synchronized (this.map) {
            // get() changes the access order of the map, so iterate over a copy of the keys
            return new ArrayList<>(this.map.keySet()).stream().map(key -> get(key)).collect(Collectors.toList());
        }
    }
}

/*
 * Stores elements in a plain HashMap under strong references, with no eviction, no disk store and
 * no TTL, so entries stay until they are removed. Every method locks the map itself. get
 * increments the element counter like Cache.get does, and getKeys and getValues return copies
 * taken under the lock.
 */
package de.teldenix.shared.cache;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CacheMap implements Cache_Interface{
	private final @Nonnull HashMap<Object, Element> map = new HashMap<Object, Element>();
	private final String cacheName;
    
    /**
     * 
     * @param cacheName
     *            Name des Caches
     */
    public CacheMap(String cacheName) {
        this.cacheName = cacheName;
    }
    
    @Override
    public void put(Element el) {
        synchronized (map) {
            map.put(el.getKey(), el);
        }
    }
    
    @Override
    public @Nullable Element get(@Nonnull Object key) {
        synchronized (map) {
            Element el = map.get(key);
            if (el != null) {
                el.incCounter();
            }
            return el;
        }
    }

    @Override
    public void remove(@Nonnull Object key) {
        remove(key, false);
    }

    @Override
    public void remove(@Nonnull Object key, boolean onlyHeap) {
        // onlyHeap is ignored because this class has only the heap map.
        synchronized (map) {
            map.remove(key);
        }
    }
    
    public void removeAll(@Nonnull Collection<?> keys) {
        synchronized (map) {
        	for ( Object key : keys ) {
                remove(key);
            }
        }
    }
    
    @Override
    public void removeAll() {
        synchronized (map) {
            map.clear();
        }
    }
    
    public Set<Object> getKeys() {
        synchronized (map) {
            // A HashSet copy, so unlike Cache.getKeys the order is unspecified.
            return new HashSet<Object>(map.keySet());
        }
    }

	@Override
	public String getCacheName() {
		return cacheName;
	}
    
    @Override
    public @Nonnull List<Element> getValues() {
        synchronized (map) {
        	// A snapshot copy, so later puts or removes do not change the returned list.
        	LinkedList<Element> list = new LinkedList<>(this.map.values());
			return list;
        }
    }
}

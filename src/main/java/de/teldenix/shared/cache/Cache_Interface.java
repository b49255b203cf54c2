/*
 * Common contract of Cache and CacheMap; remove with onlyHeap true drops the in-memory entry while
 * an implementation may keep its disk copy.
 */
package de.teldenix.shared.cache;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface Cache_Interface {
	void removeAll();
	@Nullable Element get(@Nonnull Object key);
	void put(@Nonnull Element element);
	void remove(@Nonnull Object key);
	@Nullable String getCacheName();
	void remove(@Nonnull Object key, boolean onlyHeap);
    @Nonnull List<Element> getValues();
}

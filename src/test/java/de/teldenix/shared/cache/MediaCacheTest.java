/*
 * Tests the cache layer three ways: a heap cache and a CacheMap inside the test JVM, a disk-backed
 * cache whose contents must survive into a separate JVM, and the eviction and background writing
 * of Cache and DiskStore used directly. The main method is the child JVM's entry point. The test
 * starts it once with "write" and once with "read" on the same temp directory, so the read run can
 * only pass if the write run left the data on disk. The child reports only through its exit code,
 * 0 for success or 1 with a message on stderr.
 */
package de.teldenix.shared.cache;

import static org.junit.jupiter.api.Assertions.*;

import de.teldenix.shared.SysUtils;

import java.lang.ref.ReferenceQueue;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MediaCacheTest {

	/**
	 * The name is also the file stem: after the write run the test expects non-empty
	 * "<name>.cache" and "<name>.idx" files in the directory.
	 */
	private static final String DISK_CACHE = "abdamed.SortedPZNList"; // heap 1, disk 4

	/** Second JVM: "write" fills the disk cache and flushes, "read" gets it back. */
	public static void main(String[] args) {
		// args[1] is the temp directory shared by both child runs, so the read run opens the files
		// the write run produced.
		CacheUtil.initCache(args[1], true, false, false);
		Cache c = CacheUtil.getInstance().getCache(DISK_CACHE);
		// Holds the last failure found, since a later check overwrites an earlier message; null at
		// the end means exit code 0.
		String fail = null;
		if ("write".equals(args[0])) {
			for (String k : new String[] { "a", "b", "c" }) {
				c.put(new Element(k, "value-" + k));
			}
			// With room for one element on the heap, three puts should leave only "c" there.
			// Reading "a" must then fetch it from disk and make it the only heap key in place of
			// "c".
			if (!Set.of("c").equals(c.getKeys())) {
				fail = "heap keys " + c.getKeys();
			} else if (!"value-a".equals(value(c.get("a"))) || !Set.of("a").equals(c.getKeys())) {
				fail = "a not back from disk";
			}
			// flush must write the entries out and also empty the heap; the read run depends on
			// this to find all three values in a new process.
			CacheUtil.getInstance().flush();
			if (!c.getKeys().isEmpty()) {
				fail = "heap not cleared by flush";
			}
		} else {
			for (String k : new String[] { "a", "b", "c" }) {
				if (!("value-" + k).equals(value(c.get(k)))) {
					fail = "lost " + k;
				}
			}
			// After clearCache, get("a") must return null, so the disk copy has to go too, because
			// "a" reached this JVM only through the disk files.
			CacheUtil.getInstance().clearCache();
			if (c.get("a") != null) {
				fail = "clearCache kept a";
			}
		}
		if (fail != null) {
			System.err.println("MediaCacheTest child: " + fail);
		}
		System.exit(fail == null ? 0 : 1);
	}

	/**
	 * Unwraps a possibly missing element, so a cache miss compares as null instead of throwing.
	 */
	private static Object value(Element el) {
		return el == null ? null : el.getObjectValue();
	}

	@Test
	void cacheInMemoryAndOnDiskAlsoInNewJvm(@TempDir Path dir) throws Exception {
		CacheUtil.initCache(null, true, false, false); // disk caches run in the second JVMs below
		Cache heap = CacheUtil.getInstance().getCache("media.test.heap");
		heap.put(new Element("k1", "v1"));
		heap.put(new Element("k2", "v2"));
		assertEquals("v1", heap.get("k1").getObjectValue());
		heap.remove("k1");
		assertNull(heap.get("k1"));
		assertEquals(Set.of("k2"), heap.getKeys());
		heap.removeAll();
		assertTrue(heap.getKeys().isEmpty());

		CacheMap map = new CacheMap("media.map");
		map.put(new Element("x", 1));
		assertEquals(1, map.get("x").getObjectValue());
		map.removeAll(List.of("x"));
		assertNull(map.get("x"));

		// The write child must exit 0 and leave both files non-empty before the read child is
		// started on the same directory.
		assertEquals(0, SysUtils.startSecondJVM(MediaCacheTest.class, false, List.of("write", dir.toString())));
		assertTrue(Files.size(dir.resolve(DISK_CACHE + ".cache")) > 0);
		assertTrue(Files.size(dir.resolve(DISK_CACHE + ".idx")) > 0);
		assertEquals(0, SysUtils.startSecondJVM(MediaCacheTest.class, false, List.of("read", dir.toString())));
	}

	@Test
	void diskStoreEvictsLowestCounterAndKeepsAUsedNewcomer(@TempDir Path dir) {
		// heap 10, disk 2: A read 5 times, B 6 times; C, put last, is read 10 times.
		Cache cache = new Cache(new ReferenceQueue<>(), "evict", 10, dir.toString(), 2, 0);
		String[] keys = { "A", "B", "C" };
		int[] reads = { 5, 6, 10 };
		for (int i = 0; i < keys.length; i++) {
			cache.put(new Element(keys[i], keys[i].toLowerCase()));
			for (int r = 0; r < reads[i]; r++) {
				cache.get(keys[i]);
			}
		}
		// flushAndClear pushes all three entries into a disk store that holds two. A, with the
		// lowest counter (5), must go. B (6) and C (10) stay, so C is not dropped merely for
		// arriving last.
		cache.flushAndClear();
		assertNull(cache.get("A"));
		assertEquals("b", value(cache.get("B")));
		assertEquals("c", value(cache.get("C")));
	}

	@Test
	void daemonWritesEveryQueuedEntryWithoutAFlush(@TempDir Path dir) throws Exception {
		DiskStore store = new DiskStore("queue", dir.toString(), 10);
		for (String k : new String[] { "a", "b", "c" }) {
			store.add(new Element(k, "value-" + k));
		}
		// Polls every 50 ms, at most 100 times (about five seconds), until the store reports
		// nothing left to save; no flush is ever called.
		for (int i = 0; i < 100 && !store.noData4Save(); i++) {
			Thread.sleep(50);
		}
		assertTrue(store.noData4Save());
	}
}

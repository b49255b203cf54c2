package de.teldenix.shared.cache;

import de.teldenix.shared.SharedDirs;
import de.teldenix.ushared.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Disk-backed store for cache elements. The index maps each key to an IndexEnry; the entries also
 * form a doubly linked list sorted ascending by counter, with firstEntry holding the lowest
 * counter. New elements wait in memory in entry2write until store() appends them to the data file.
 * The index and data file are opened lazily on first use.
 */
public class DiskStore implements Runnable {
    private static final Logger LOG = LogManager.getLogger(DiskStore.class);

    /**
     * Cache name
     */
    @Nonnull
    private final String cacheName;
    /**
     * Path for store the cache data
     */
    @Nonnull
    private final String cachePath;
    /**
     * Index containing the swap file infos
     */
    @Nullable
    private HashMap<Object, IndexEnry> key2Index;
    /**
     * Cache data file
     */
    @Nullable
    private RandomAccessFile dataFile;
    /**
     * Count of Changes since last save
     */
    private int changeCount;
    /**
     * Size limit holder
     */
    private final int cacheSize;
    /**
     * Shows wheater counters changed since last load
     */
    private boolean counterChanged;
    /**
     * First element of the index (lowest counter)
     */
    @Nullable
    private IndexEnry firstEntry;
    /**
     * Element need to store while update.
     */
    @Nonnull
    private final LinkedList<IndexEnry> entry2write = new LinkedList<IndexEnry>();
    /**
     * Lock for the cache persist calls. Has to be in order with his owner
     * (active cache or instance)
     */
    @Nonnull
    private final Lock syncLock = new ReentrantLock();
    /**
     * Daemon handling the cache actualisation
     */
    @Nonnull
    private final static DiskStoreDeamon deamon = new DiskStoreDeamon();
    /**
     * Time stamp of cache access
     */
    private long lastAccessTime = System.currentTimeMillis();
    /**
     * Is the data store execute atm
     */
    private boolean saveExecuted;

    /**
     * Milliseconds that must pass after the last add, remove or get before the daemon treats this
     * store as due for writing.
     */
    private final static int delay = 500;

    /**
     * load path and swap file
     * 
     * @param cacheName
     *            name of the cache
     * @param cachePath
     *            maintainer dir
     * @param cacheSize
     *            maximum number of entries
     */
    public DiskStore( @Nonnull final String cacheName, @Nonnull final String cachePath, final int cacheSize) {
        this.cacheName = cacheName;
        this.cachePath = cachePath;
        this.cacheSize = cacheSize;
    }

    /**
     * Load Data from the data file
     */
    private void init() {
        // load index
        final File idxFile = getIdxFile();
        if (idxFile.exists()) {
            try (FileInputStream fis = new FileInputStream(idxFile)) {
                try (ObjectInputStream ois = new ObjectInputStream(fis)) {
                    this.key2Index = new HashMap<Object, IndexEnry>();
                    final int count = ois.readInt();
                    IndexEnry lastEntry = null;
                    for (int i = 0; i < count; i++) {
                        final IndexEnry entry = (IndexEnry) ois.readObject();
                        // duplicate keys are ignored
                        if (!key2Index.containsKey(entry.getKey())) {
                            key2Index.put(entry.getKey(), entry);
                            // Links entries in file order. The index file is written in ascending
                            // counter order, so the rebuilt list stays sorted without re-sorting.
                            if ((firstEntry != null) && (lastEntry != null)) {
                                entry.setPrev(lastEntry);
                                lastEntry.setNext(entry);
                                lastEntry = entry;
                            }
                            else {
                                this.firstEntry = entry;
                                lastEntry = this.firstEntry;
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
                // A corrupt or unreadable index drops every entry read so far and deletes the
                // file. key2Index stays non-null but empty, so the data file is kept; offsets into
                // it are no longer referenced, and the next flush rewrites it.
                LOG.error(idxFile, e);
                try {
                    this.firstEntry = null;
                    if (this.key2Index != null) {
                        this.key2Index.clear();
                    }
                    // ERROR in Index; delete file
                    idxFile.delete();
                }
                catch (final Exception e1) {
                    // ignore
                }
            }
        }

        // open data file
        final File oldDataFile = getDataFile();
        // Data offsets are meaningless without an index, so an orphaned data file is deleted
        // rather than reused.
        if (this.key2Index == null) {
            this.key2Index = new HashMap<Object, IndexEnry>();
            if (oldDataFile.exists()) {
                // data but no index; loose old
                oldDataFile.delete();
            }
        }
        try {
            // get File
            if (!oldDataFile.exists()) {
                if (!oldDataFile.getParentFile().exists()) {
                    SharedDirs.ensureDirExists(oldDataFile.getParent());
                }
                oldDataFile.createNewFile();
            }
            this.dataFile = new RandomAccessFile(oldDataFile, "rw");
        }
        catch (final FileNotFoundException e) {
            LOG.error(e.getMessage(), e);
        }
        catch (final IOException e) {
            LOG.error(e.getMessage(), e);
        }
    }

    /**
     * Persist the next element in list
     */
    public void store() {
        // Returns at once if another thread holds the lock. The daemon calls this from a pool
        // thread and must not block behind a flush or a read.
        if (!this.syncLock.tryLock()) {
            return;
        }
        try {
            if (this.dataFile == null) {
                return;
            }
            this.saveExecuted = true;
            // Once more changes have built up than the cache may hold entries, the append-only
            // file is rewritten through flush. This compacts space left by removed or superseded
            // records and also writes every queued element.
            if (this.changeCount > this.cacheSize) {
                // reorganize cache file (from time to time)
                this.flush(new HashSet<CacheReference>());
                return;
            }
            if (!this.entry2write.isEmpty()) {
                final IndexEnry entry = this.entry2write.pollFirst();
                final FileChannel channel = this.dataFile.getChannel();
                try {
                    // move the reference to the end
                    channel.position(channel.size());

                    if (!saveElement(entry, channel)) {
                        // nothing saved, the element must be deleted from index
                        this.remove(entry.getKey());
                    }
                }
                catch (final IOException e) {
                    LOG.error(e.getMessage(), e);
                    this.remove(entry.getKey());
                }
            }
        }
        finally {
            this.syncLock.unlock();
            // The flag is cleared after unlock, so isExecuted() may still report true for a moment
            // after the lock is free.
            this.saveExecuted = false;
        }
    }

    /**
     * Create Data file name for persist the cache data on disc
     * 
     * @return Name of needed data file
     */
    @Nonnull
    private File getDataFile() {
        return new File(this.cachePath + File.separator + this.cacheName + ".cache");
    }

    /**
     * Create Index file name for persist the cache data on disc
     * 
     * @return Name of needed index file
     */
    @Nonnull
    private File getIdxFile() {
        return new File(this.cachePath + File.separator + this.cacheName + ".idx");
    }

    /**
     * Flush disk store to disc with new elements
     * 
     * @param refs
     *            Elements that should store
     */
    public void flush(@Nonnull final Collection<CacheReference> refs) {
        try {
            this.syncLock.lock();
            if (this.dataFile == null) {
                if (refs.isEmpty()) {
                    return;
                }
                this.init();
            }
            try {
                for (final SoftReference<Element> ref : refs) {
                    // use elements stored in Memory Cache
                    final Element el = ref.get();
                    if (el != null) {
                        this.add(el);
                    }
                }

                if (this.changeCount > 0) {
                    // Counters of entries copied from the old file are lowered by a base taken
                    // from the lowest counter, rounded down to a multiple of 1000, so they do not
                    // grow without bound. For example, a lowest counter of 12345 gives a base of
                    // 12000, and a counter of 12400 becomes 400. Entries that are still in memory
                    // are not rebased.
                    long lastCounter = this.firstEntry == null ? 0 : this.firstEntry.getCounter();
                    if (lastCounter > 1000) {
                        lastCounter = lastCounter - (lastCounter % 1000);
                    }
                    // write new data file
                    final File newDataFile = new File(this.cachePath + File.separator + this.cacheName + ".tmp");
                    try (FileOutputStream fos = new FileOutputStream(newDataFile)) {
                        long position = 0;
                        final Set<Object> keys2Delete = new HashSet<Object>();
                        if ((this.key2Index != null) && (this.dataFile != null)) {
                            for (final Map.Entry<Object, IndexEnry> entry : this.key2Index.entrySet()) {
                                if (entry.getValue().getElement() != null) {
                                    // An element still in memory is serialized straight into the
                                    // new file and leaves the write queue. position is only
                                    // advanced here, because saveElement reads the start position
                                    // from the channel itself.
                                    if (saveElement(entry.getValue(), fos.getChannel())) {
                                        position += entry.getValue().getSize();
                                    }
                                    else {
                                        keys2Delete.add(entry.getKey());
                                    }
                                    this.entry2write.remove(entry.getValue());

                                }
                                else {
                                    // copy from old data file to new data file
                                    final int size = (int) entry.getValue().getSize();
                                    byte[] buff = new byte[size];

                                    // The offset stays the same when counters shift, so the list
                                    // order and the sort invariant are kept.
                                    entry.getValue().setCounter(entry.getValue().getCounter() - lastCounter);

                                    // read old from file
                                    final FileChannel channel = this.dataFile.getChannel();
                                    channel.position(entry.getValue().getStartPosition().longValue());
                                    channel.read(ByteBuffer.wrap(buff));

                                    // write to new file
                                    fos.write(buff);

                                    // update entry start position
                                    entry.getValue().setStartPosition(position);
                                    position += size;
                                }
                            }
                        }

                        // delete all entry there can not load
                        for (final Object key : keys2Delete) {
                            this.remove(key);
                        }

                        fos.flush();
                    }
                    // The old file must be closed before it can be deleted and replaced on some
                    // platforms. The rename result is not checked, so a failed rename leaves
                    // dataFile pointing at a new, empty file.
                    if (this.dataFile != null) {
                        this.dataFile.getChannel().close();
                        this.dataFile.close();
                    }
                    // replace data file with the new one
                    File f = getDataFile();
                    if (f.exists()) {
                        f.delete();
                    }
                    newDataFile.renameTo(f);
                    this.dataFile = new RandomAccessFile(f, "rw");
                }

                // only write if changed
                if (this.counterChanged || (this.changeCount > 0)) {
                    // write new idx file, asc by counter
                    final File idxFile = getIdxFile();
                    // The entries are written by walking the linked list, not the map, so the file
                    // keeps ascending counter order. init() relies on this order to rebuild the
                    // list.
                    idxFile.createNewFile();
                    try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(idxFile))) {
                        final List<IndexEnry> indexes = new LinkedList<IndexEnry>();
                        IndexEnry entry = this.firstEntry;
                        while (entry != null) {
                            indexes.add(entry);
                            entry = entry.getNext();
                        }
                        oos.writeInt(indexes.size());
                        for (final IndexEnry entry2 : indexes) {
                            oos.writeObject(entry2);
                        }
                    }
                    // changes persisted
                    this.counterChanged = false;
                    this.changeCount = 0;
                }

            }
            catch (final Exception e) {
                LOG.error(e.getMessage(), e);
            }
        }
        finally {
            deamon.storeFlushed(this);
            this.syncLock.unlock();
        }
    }

    /**
     * Save element to channel and set cache index infos.
     * 
     * @param entry
     *            Entry to store to channel
     * @param channel
     *            Channel to store to
     * @return true if element is save, otherwise false.
     */
    private boolean saveElement(@Nonnull final IndexEnry entry, @Nonnull final FileChannel channel) {
        if (entry.getElement() == null) {
            return false;
        }
        try {
            this.syncLock.lock();
            // copy from memory to new file
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (ObjectOutputStream oos = new ObjectOutputStream(bos)) {
                oos.writeObject(entry.getElement());
                final byte[] buffer = bos.toByteArray();
                entry.setStartPosition(channel.position());
                entry.setSize(buffer.length);
                channel.write(ByteBuffer.wrap(buffer));
                entry.setElement(null);
                return true;
            }
            catch (final IOException e) {
                LOG.error(e.getMessage(), e);
                return false;
            }
        }
        finally {
            this.syncLock.unlock();
        }
    }

    /**
     * Removes alls from cache change file only
     * 
     */
    public void clear() {
        try {
            this.syncLock.lock();
            if (this.dataFile == null) {
                this.init();
            }
            if (this.key2Index != null) {
                this.key2Index.clear();
            }
            this.firstEntry = null;
            try {
                if (this.dataFile != null) {
                    this.dataFile.close();
                }
                // create or fill empty file
                File f = getDataFile();
                f.createNewFile();
                this.dataFile = new RandomAccessFile(f, "rw");
                f = getIdxFile();
                if (f.exists()) {
                    f.delete();
                }
            }
            catch (final IOException e) {
                LOG.error(e.getMessage(), e);
            }
        }
        finally {
            this.syncLock.unlock();
        }
    }

    /**
     * Set cache change to new value
     * 
     * @param el
     *            The element to set, create or remove
     */
    public void add(@Nonnull final Element el) {
        try {
            this.syncLock.lock();
            if (this.dataFile == null) {
                this.init();
            }
            if (this.key2Index == null) {
                return;
            }
            if ((this.firstEntry == null) || (this.key2Index.size() < this.cacheSize)
                    || (el.getCounter() > this.firstEntry.getCounter())) {
                IndexEnry entry = this.key2Index.get(el.getKey());
                if (entry == null) {
                    this.changeCount++;
                    // INSERT
                    entry = new IndexEnry(el.getKey(), el);
                    entry.setCounter(el.getCounter());

                    // add to write queue
                    this.entry2write.add(entry);

                    // add to index
                    this.key2Index.put(el.getKey(), entry);
                    if (this.firstEntry == null) {
                        this.firstEntry = entry;
                    }
                    else if (this.firstEntry.getCounter() > entry.getCounter()) {
                        // insert at the top
                        entry.setNext(this.firstEntry);
                        this.firstEntry.setPrev(entry);
                        this.firstEntry = entry;
                    }
                    else {
                        // insert in the middle
                        IndexEnry prev = this.firstEntry;
                        // Inserts before the first node whose counter is not lower, so equal
                        // counters go ahead of the existing ones.
                        while ((prev.getNext() != null) && (prev.getNext().getCounter() < el.getCounter())) {
                            prev = prev.getNext();
                        }
                        if (prev.getNext() == null) {
                            prev.setNext(entry);
                            entry.setPrev(prev);
                        }
                        else {
                            entry.setNext(prev.getNext());
                            if (entry.getNext() != null) {
                                entry.getNext().setPrev(entry);
                            }
                            prev.setNext(entry);
                            entry.setPrev(prev);
                        }
                    }
                    // remove first
                    if (this.key2Index.size() > this.cacheSize) {
                        if (this.firstEntry.getElement() != null) {
                            this.entry2write.remove(this.firstEntry);
                        }
                        this.key2Index.remove(this.firstEntry.getKey());
                        this.firstEntry = this.firstEntry.getNext();
                        if (this.firstEntry != null) {
                            this.firstEntry.setPrev(null);
                        }
                    }
                    // Wakes the daemon so that the queued entry gets written once the delay has
                    // passed.
                    deamon.persistCache(this);
                }
                else if (entry.getCounter() < el.getCounter()) {
                    // UPDATE counter
                    entry.setCounter(el.getCounter());
                    // A counter only ever grows here, so the entry can only move toward the tail
                    // and the search starts from its old next node.
                    if ((entry.getNext() != null) && (entry.getCounter() > entry.getNext().getCounter())) {

                        if (entry == this.firstEntry) {
                            this.firstEntry = entry.getNext();
                        }
                        if (entry.getPrev() != null) {
                            entry.getPrev().setNext(entry.getNext());
                        }
                        entry.getNext().setPrev(entry.getPrev());

                        IndexEnry prev = entry.getNext();
                        while ((prev.getNext() != null) && (prev.getNext().getCounter() < el.getCounter())) {
                            prev = prev.getNext();
                        }

                        if (prev.getNext() == null) {
                            prev.setNext(entry);
                            entry.setPrev(prev);
                            entry.setNext(null);
                        }
                        else {
                            entry.setNext(prev.getNext());
                            entry.getNext().setPrev(entry);
                            prev.setNext(entry);
                            entry.setPrev(prev);
                        }
                    }
                    // A counter update changes only the index, not the data file, so it sets
                    // counterChanged rather than changeCount.
                    this.counterChanged = true;
                }
            }
        }
        finally {
            this.lastAccessTime = System.currentTimeMillis();
            this.syncLock.unlock();
        }
    }

    /**
     * Removes the element with given key from cache file
     * 
     * @param key
     *            The key to remove
     */
    public void remove(@Nonnull final Object key) {
        try {
            this.syncLock.lock();
            if (this.dataFile == null) {
                this.init();
            }
            if ((this.dataFile == null) || (this.key2Index == null)) {
                return;
            }
            final IndexEnry entry = this.key2Index.remove(key);
            if (entry != null) {
                // Counted as a change so that the record left behind in the data file is
                // eventually removed by compaction.
                this.changeCount++;
                this.entry2write.remove(entry);
                if (this.firstEntry == entry) {
                    this.firstEntry = this.firstEntry.getNext();
                    if (this.firstEntry != null) {
                        this.firstEntry.setPrev(null);
                    }
                }
                else {
                    if (entry.getPrev() != null) {
                        entry.getPrev().setNext(entry.getNext());
                    }
                    if (entry.getNext() != null) {
                        entry.getNext().setPrev(entry.getPrev());
                    }
                }
            }
        }
        finally {
            this.lastAccessTime = System.currentTimeMillis();
            this.syncLock.unlock();
        }
    }

    /**
     * Get the element stored under key
     * 
     * @param key
     *            The key to the element
     * @return The element with matching key or null if no element exists
     */
    @Nullable
    public Element get(@Nonnull final Object key) {
        try {
            this.syncLock.lock();
            if (this.dataFile == null) {
                this.init();
            }
            if ((this.dataFile == null) || (this.key2Index == null)) {
                return null;
            }
            final IndexEnry entry = this.key2Index.get(key);
            if (entry == null) {
                return null;
            }
            if (entry.getElement() != null) {
                return entry.getElement();
            }
            final int size = (int) entry.getSize();
            final byte[] buff = new byte[size];
            final FileChannel channel = this.dataFile.getChannel();
            try {
                Utils.stopWatchStart();
                // move to start position and read
                channel.position(entry.getStartPosition().longValue());
                channel.read(ByteBuffer.wrap(buff));
                try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(buff))) {
                    final Element el = (Element) ois.readObject();
                    // set right counter
                    el.setCounter(entry.getCounter());
                    if (el.getKey().equals(entry.getKey())) {
                        return el;
                    }
                    LOG.error("Error! found worng object in cache " + this.cacheName + ". -> clear cache");
                    this.clear();
                    return null;
                }
            }
            catch (final Exception e) {
                LOG.error(e.getMessage(), e);
                // clear disk cache
                this.clear();
                return null;
            }
            finally {
                LOG.debug("read object from disk cache. time = " + Utils.stopWatchStop());
            }
        }
        finally {
            this.lastAccessTime = System.currentTimeMillis();
            this.syncLock.unlock();
        }
    }

    /**
     * Equality and hash depend only on cacheName, which keys the daemon's set of active stores.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((this.cacheName == null) ? 0 : this.cacheName.hashCode());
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
        final DiskStore other = (DiskStore) obj;
        if (this.cacheName == null) {
            if (other.cacheName != null) {
                return false;
            }
        }
        else if (!this.cacheName.equals(other.cacheName)) {
            return false;
        }
        return true;
    }

    /**
     * Implementation of Runnable to support Thread - Pool
     */
    @Override
    public void run() {
        this.store();
    }

    /**
     * Is this disk cache changed since last save
     * 
     * @return true if changed, otherwise false
     */
    public boolean isChanged() {
        return this.changeCount > 0;
    }

    /**
     * Is data to store queue empty
     * 
     * @return true if nothing is waiting to be written; false if the queue is
     *         not empty or the store is locked
     */
    public boolean noData4Save() {
        if (this.syncLock.tryLock()) {
            try {
                return this.entry2write.isEmpty();
            }
            finally {
                this.syncLock.unlock();
            }
        }
        return false;
    }

    /**
     * Is the store executed atm?
     * 
     * @return true while a store is running
     */
    public boolean isExecuted() {
        return this.saveExecuted;
    }

    /**
     * True once delay milliseconds have passed since the last access.
     */
    public boolean isNow() {
        return this.lastAccessTime + delay <= System.currentTimeMillis();
    }

    public int getDelay() {
        return delay;
    }

    public long getDate() {
        return this.lastAccessTime;
    }
}

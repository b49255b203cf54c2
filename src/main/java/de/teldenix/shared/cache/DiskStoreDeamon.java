package de.teldenix.shared.cache;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nonnull;

/**
 * A single daemon thread shared by every DiskStore. It polls the stores that have pending writes
 * and hands each one to a pool of 4 to 8 threads once its delay has passed. It is started from the
 * constructor and runs until the JVM exits.
 */
public class DiskStoreDeamon extends Thread {

    @Nonnull
    private final Object synch = new Object();
    @Nonnull
    private final Set<DiskStore> aktivThreads = new HashSet<DiskStore>();
    @Nonnull
    private final ExecutorService executor = Executors.newFixedThreadPool(Math.min(Math.max(Runtime.getRuntime()
            .availableProcessors() * 2, 4), 8));
    /**
     * Set by notifications so that a wake-up sent while the thread is not waiting is not lost.
     */
    private boolean restarted;

    /**
     * Create deamon to store new entries in the index and data file
     * 
     */
    public DiskStoreDeamon() {
        this.setName("DiskStoreDeamon");
        this.setDaemon(true);
        this.start();
    }

    /**
     * Main run method
     */
    @Override
    public void run() {
        while (true) {
            Set<DiskStore> currentAktivThreads;
            // The set is copied under its own lock so that scheduling runs without blocking
            // persistCache and storeFlushed.
            synchronized (this.aktivThreads) {
                currentAktivThreads = (this.aktivThreads.isEmpty() ? Collections.<DiskStore> emptySet()
                        : new HashSet<DiskStore>(this.aktivThreads));
            }
            // Wait until the next disk cache changed
            while (currentAktivThreads.isEmpty()) {
                synchronized (this.synch) {
                    if (this.restarted) {
                        this.restarted = false;
                    }
                    else {
                        try {
                            this.synch.wait();
                        }
                        catch (final InterruptedException e) {
                        }
                    }
                }
                synchronized (this.aktivThreads) {
                    currentAktivThreads = (this.aktivThreads.isEmpty() ? Collections.<DiskStore> emptySet()
                            : new HashSet<DiskStore>(this.aktivThreads));
                }
            }

            // check what need to be written
            long minNextTime = 0;
            final Iterator<DiskStore> iter = currentAktivThreads.iterator();
            long nextTime;
            while (iter.hasNext()) {
                final DiskStore thread = iter.next();
                nextTime = 0;
                synchronized (thread) {
                    // A store with an empty queue leaves the set. A later add puts it back.
                    if (thread.noData4Save()) {
                        this.storeFlushed(thread);
                        continue;
                    }
                    if (thread.isExecuted()) {
                        continue;
                    }
                    // isNow() and this comparison test the same condition. If the store is not yet
                    // due, nextTime holds its due time.
                    if (thread.isNow() || ((nextTime = thread.getDate() + thread.getDelay()) <= System.currentTimeMillis())) {
                        // Each store() writes one entry, so the store stays in the set until its
                        // queue is empty.
                        this.executor.execute(thread);
                        continue;
                    }
                    if ((nextTime > 0) && ((minNextTime == 0) || (minNextTime > nextTime))) {
                        minNextTime = nextTime;
                    }
                }

            }

            // still data need to be written
            // wait for the nex action
            nextTime = (minNextTime == 0 ? 0 : minNextTime - System.currentTimeMillis());
            // Waits at least 10 ms, and also when no store is due, so the loop polls instead of
            // spinning.
            if (nextTime <= 0) {
                nextTime = 10;
            }
            synchronized (this.synch) {
                if (this.restarted) {
                    this.restarted = false;
                    continue;
                }
                try {
                    this.synch.wait(nextTime);
                }
                catch (final InterruptedException e) {
                }
            }
        }
    }

    /**
     * Wakes the daemon at once, even when no store is active.
     */
    public void restart() {
        synchronized (this.synch) {
            this.restarted = true;
            this.synch.notify();
        }
    }

    /**
     * Force persist the changed of diskCache; wakes up the deamon
     * 
     * @param diskStore
     *            DiskStore that change his data
     */
    public void persistCache(@Nonnull final DiskStore diskStore) {
        synchronized (this.aktivThreads) {
            // on completion of cache save this will be removed
            this.aktivThreads.add(diskStore);
        }
        synchronized (this.synch) {
            // wakeup
            this.restarted = true;
            this.synch.notify();
        }
    }

    /**
     * The DiskStore trigger this after he is flushed
     * 
     * @param diskStore
     *            DiskStore that is not changed
     */
    public void storeFlushed(@Nonnull final DiskStore diskStore) {
        synchronized (this.aktivThreads) {
            this.aktivThreads.remove(diskStore);
        }
    }
}

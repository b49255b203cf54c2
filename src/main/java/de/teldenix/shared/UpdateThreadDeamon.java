/*
 * Runs one daemon thread that schedules registered UpdateThread tasks and hands each due task to a
 * bounded thread pool. Callers register tasks with aktivateThread; on every pass the loop copies
 * the active set, drops cancelled tasks, submits tasks that are flagged now or whose date plus
 * delay has passed, and removes each submitted task from the set. It then sleeps until the
 * earliest pending due time, or 10 ms when none is known, or until restart or aktivateThread wakes
 * it. The restarted flag, guarded by synch, records a wake-up that arrives while the loop is not
 * waiting, so that wake-up is not lost.
 */
package de.teldenix.shared;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nonnull;

public class UpdateThreadDeamon extends Thread {

	@Nonnull
	private final Object synch = new Object();
	@Nonnull
	private final Set<UpdateThread> aktivThreads = new HashSet<UpdateThread>();
	@Nonnull
	private final ExecutorService executor = Executors.newFixedThreadPool(Math.min(Math.max(Runtime.getRuntime().availableProcessors() * 2, 4), 8));

	/**
	 * Set under synch by restart and aktivateThread and cleared by the loop instead of waiting, so
	 * a notify sent between waits still skips the next wait.
	 */
	private boolean restarted = false;

	public UpdateThreadDeamon() {
		super();
		this.setName("UpdateThreadDeamon");
		this.setDaemon(true);
		// The thread starts inside the constructor, so constructing the object is enough to begin
		// scheduling.
		start();
	}

	@Override
	public void run() {
		while (true) {
			Set<UpdateThread> currentAktivThreads;
			synchronized (aktivThreads) {
				// The loop works on a copy so the set's lock is not held while tasks are inspected
				// and while aktivateThread adds entries.
				currentAktivThreads = aktivThreads.isEmpty() ? Collections.<UpdateThread> emptySet() : new HashSet<UpdateThread>(aktivThreads);
			}
			// With nothing registered the loop blocks without timeout until a notify or a pending
			// restarted flag.
			while (currentAktivThreads.isEmpty()) {
				synchronized (synch) {
					if (!restarted) {
						try {
							synch.wait();
						} catch (InterruptedException e) {
							// do-nothing
						}
					} else {
						restarted = false;
					}
				}
				synchronized (aktivThreads) {
					currentAktivThreads = aktivThreads.isEmpty() ? Collections.<UpdateThread> emptySet() : new HashSet<UpdateThread>(aktivThreads);
				}
			}
			long minNextTime = 0;
			Iterator<UpdateThread> iter = currentAktivThreads.iterator();
			while (iter.hasNext()) {
				UpdateThread thread = iter.next();
				// Locks the task so its cancel, executed and timing fields are read and updated
				// together.
				synchronized (thread) {
					if (thread.isCancel()) {
						deaktivateThread(thread);
					} else if (!thread.isExecuted()) {
						long nextTime = 0;
						// Short-circuit: nextTime is computed only for tasks not flagged now; with
						// date 1000 and delay 500 the task is submitted once the clock reaches
						// 1500.
						if (thread.isNow() || (nextTime = (thread.getDate() + thread.getDelay())) <= System.currentTimeMillis()) {
							thread.setExecuted(true);
							thread.setRestarted(false);
							executor.execute(thread);
							// Removal after submission means a task runs once per activation;
							// running it again takes another aktivateThread call.
							deaktivateThread(thread);
						} else {
							// Keeps the smallest positive due time among tasks still waiting.
							if (nextTime > 0 && (minNextTime == 0 || minNextTime > nextTime)) {
								minNextTime = nextTime;
							}
						}
					}
				}
			}
			// Example: earliest due at 1500 with the clock at 1200 gives a 300 ms wait; no due
			// time or one already past falls back to 10 ms.
			long sleepTime = (minNextTime == 0 ? 0 : minNextTime - System.currentTimeMillis());
			if (sleepTime <= 0) {
				sleepTime = 10;
			}
			synchronized (synch) {
				if (!restarted) {
					try {
						synch.wait(sleepTime);
					} catch (InterruptedException e) {
						// do-nothing
					}
				} else {
					restarted = false;
				}
			}

		}
	}

	public void restart() {
		synchronized (synch) {
			restarted = true;
			synch.notify();
		}
	}

	/**
	 * Adds the task, then wakes the loop so a task due now is not held back by the current wait.
	 */
	public void aktivateThread(@Nonnull UpdateThread thread) {
		synchronized (aktivThreads) {
			aktivThreads.add(thread);
		}
		synchronized (synch) {
			restarted = true;
			synch.notify();
		}
	}

	public void deaktivateThread(@Nonnull UpdateThread thread) {
		synchronized (aktivThreads) {
			aktivThreads.remove(thread);
		}
	}

}

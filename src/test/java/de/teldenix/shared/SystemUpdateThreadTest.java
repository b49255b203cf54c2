/*
 * Drives an UpdateThread with a 400 ms delay whose update records timestamps in a blocking queue.
 * restart only schedules a run and moves a pending run to 400 ms after the latest call.
 * startUpdater and quickRestart run at once. stopUpdate ignores restarts until startUpdater is
 * called again, and end disables it for good. The second test checks that a quickRestart requested
 * during a running update causes one more run.
 */
package de.teldenix.shared;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Delayed background updates scheduled by the shared daemon. */
class SystemUpdateThreadTest {

	@Test
	void updatesRunAfterTheDelayOrAtOnce() throws Exception {
		LinkedBlockingQueue<Long> runs = new LinkedBlockingQueue<>();
		UpdateThread t = new UpdateThread(400) {
			@Override
			public void update() {
				runs.add(System.currentTimeMillis());
			}
		};
		t.restart();
		// The 600 ms wait exceeds the 400 ms delay, so a run would have appeared.
		assertNull(runs.poll(600, TimeUnit.MILLISECONDS), "nothing runs before startUpdater");

		long start = System.currentTimeMillis();
		t.startUpdater();
		// A bound of 300 ms, below the 400 ms delay, tells an immediate run from a delayed one.
		assertTrue(runs.poll(5, TimeUnit.SECONDS) - start < 300, "startUpdater runs at once");

		// each restart moves the run to the delay after the last call; one run only
		t.restart();
		Thread.sleep(150);
		t.restart();
		Thread.sleep(150);
		long last = System.currentTimeMillis();
		t.restart();
		long ran = runs.poll(5, TimeUnit.SECONDS);
		// With restarts at 0, 150 and 300 ms, the run comes near 700 ms rather than 400; the 380
		// ms bound leaves 20 ms for timer slack, and the 600 ms wait shows the earlier restarts
		// did not run too.
		assertTrue(ran - last >= 380, "ran " + (ran - last) + " ms after the last restart");
		assertNull(runs.poll(600, TimeUnit.MILLISECONDS));

		start = System.currentTimeMillis();
		t.quickRestart();
		assertTrue(runs.poll(5, TimeUnit.SECONDS) - start < 300, "quickRestart runs at once");

		t.restart();
		t.stopUpdate();
		t.restart();
		// The 700 ms wait exceeds the delay, so a run that was still scheduled would have shown
		// up.
		assertNull(runs.poll(700, TimeUnit.MILLISECONDS), "stopped: neither the pending nor a new restart runs");

		t.startUpdater();
		assertNotNull(runs.poll(5, TimeUnit.SECONDS));
		t.restart();
		t.end();
		assertTrue(t.isExit());
		t.quickRestart();
		assertNull(runs.poll(700, TimeUnit.MILLISECONDS), "ended: nothing runs any more");
	}

	@Test
	void quickRestartDuringAnUpdateRunsAgain() throws Exception {
		CountDownLatch inUpdate = new CountDownLatch(1), release = new CountDownLatch(1);
		LinkedBlockingQueue<Long> runs = new LinkedBlockingQueue<>();
		UpdateThread t = new UpdateThread(400) {
			@Override
			public void update() {
				inUpdate.countDown();
				try {
					release.await(5, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				runs.add(System.currentTimeMillis());
			}
		};
		t.startUpdater();
		assertTrue(inUpdate.await(5, TimeUnit.SECONDS));
		// The latch guarantees this call happens while update() is blocked, and the release then
		// lets the first run finish before the second is awaited.
		t.quickRestart();
		release.countDown();
		assertNotNull(runs.poll(5, TimeUnit.SECONDS));
		assertNotNull(runs.poll(2, TimeUnit.SECONDS), "the quick restart asked for during the update runs");
		t.end();
	}
}

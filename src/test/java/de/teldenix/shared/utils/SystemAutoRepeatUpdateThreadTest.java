/*
 * Starts an AutoRepeatUpdateThread with a 50 ms interval and an updater that feeds a queue. It
 * then checks that the thread repeats until either the updater is garbage-collected or stopUpdate
 * is called.
 */
package de.teldenix.shared.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Repeating updates through an updater held weakly; the thread ends once it is collected. */
class SystemAutoRepeatUpdateThreadTest {

	@Test
	void updatesUntilTheUpdaterIsCollected() throws Exception {
		LinkedBlockingQueue<String> runs = new LinkedBlockingQueue<>();
		AutoRepeatUpdater updater = () -> runs.add("tick");
		AutoRepeatUpdateThread t = new AutoRepeatUpdateThread(updater, 50);
		t.startUpdater();
		for (int i = 0; i < 3; i++) {
			assertEquals("tick", runs.poll(5, TimeUnit.SECONDS), "repeats without a restart");
		}
		assertFalse(t.isExit());

		// Dropping the only strong reference lets the weakly held updater be collected. System.gc
		// is called repeatedly for up to 10 seconds because a single call guarantees nothing.
		updater = null;
		long end = System.currentTimeMillis() + 10000;
		while (!t.isExit() && System.currentTimeMillis() < end) {
			System.gc();
			Thread.sleep(50);
		}
		assertTrue(t.isExit(), "the thread ends when its updater is gone");
		runs.clear();
		// Once the thread has exited, a restart must not run the collected updater again.
		t.quickRestart();
		assertNull(runs.poll(300, TimeUnit.MILLISECONDS));
	}

	@Test
	void stopUpdateEndsTheRepeats() throws Exception {
		LinkedBlockingQueue<String> runs = new LinkedBlockingQueue<>();
		AutoRepeatUpdater updater = () -> runs.add("tick");
		AutoRepeatUpdateThread t = new AutoRepeatUpdateThread(updater, 50);
		t.startUpdater();
		assertEquals("tick", runs.poll(5, TimeUnit.SECONDS));
		t.stopUpdate();
		// Waits out a tick that may already be running, so clearing the queue leaves no late
		// entry.
		Thread.sleep(200);
		runs.clear();
		assertNull(runs.poll(300, TimeUnit.MILLISECONDS));
		assertNotNull(updater); // still reachable, so only stopUpdate ended the repeats
	}
}

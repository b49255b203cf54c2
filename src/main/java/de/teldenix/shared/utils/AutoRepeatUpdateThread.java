/*
 * Repeats an AutoRepeatUpdater callback on an UpdateThread and holds the callback only weakly.
 * Once the callback is garbage collected, its thread is ended. A shared daemon thread drains the
 * reference queue and ends the thread mapped to each cleared reference. update also ends its own
 * thread when it finds the reference already cleared.
 */
package de.teldenix.shared.utils;

import de.teldenix.shared.TeldenixThread;
import de.teldenix.shared.UpdateThread;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AutoRepeatUpdateThread extends UpdateThread
{
	@Nonnull
	private final WeakReference<AutoRepeatUpdater> updater;

	/**
	 * Keyed by the WeakReference object itself, which uses identity equality. The reference
	 * returned by the queue is that same object, so the lookup finds its thread.
	 */
	private static final Map<WeakReference<AutoRepeatUpdater>, AutoRepeatUpdateThread> threads = new HashMap<>();

	private static final ReferenceQueue<AutoRepeatUpdater> refQueue = new ReferenceQueue<>();

	private static final Thread queueThread = new TeldenixThread(() ->
	{
		try
		{
			while (true)
			{
				Reference<? extends AutoRepeatUpdater> ref = refQueue.remove();
				synchronized (threads)
				{
					// Removing the entry also drops the map's strong hold on the thread.
					AutoRepeatUpdateThread thread = threads.remove(ref);
					if (thread != null)
					{
						thread.end();
					}
				}
			}
		}
		catch (IllegalArgumentException | InterruptedException ignored)
		{
		}
	}, "AutoRepeatUpdateThread.staticConstructor");

	static
	{
		// Daemon, so the endless drain loop does not keep the JVM alive.
		queueThread.setDaemon(true);
		queueThread.start();
	}

	public AutoRepeatUpdateThread(@Nullable AutoRepeatUpdater updater)
	{
		this(updater, 500);
	}

	public AutoRepeatUpdateThread(@Nullable AutoRepeatUpdater updater,
				      int delay)
	{
		super(delay);
		// Registering with refQueue makes the collector enqueue this reference once the updater is
		// gone.
		this.updater = new WeakReference<>(updater, refQueue);
		synchronized (threads)
		{
			threads.put(this.updater, this);
		}
		started = true;
	}

	@Override
	public void update()
	{
		AutoRepeatUpdater upd = updater.get();
		if (upd == null)
		{
			this.end();
		}
		else
		{
			upd.doUpdate();
			// Schedules the next tick; does nothing once stopUpdate has been called.
			restart();
		}
	}
}

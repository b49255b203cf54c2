/*
 * Provides a base for repeated background work whose scheduling goes through one static
 * UpdateThreadDeamon shared by all instances. Subclasses implement update(). The public methods
 * flip synchronized flags and register or deregister the instance with that deamon. run() calls
 * update() only while the instance is started, not cancelled and not flagged as restarted, and
 * deregisters afterward unless a restart or quick restart arrived meanwhile. startUpdater must
 * come first, because restart, quickRestart and end do nothing until started is true.
 */
package de.teldenix.shared;

import javax.annotation.Nonnull;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class UpdateThread implements Runnable {
  /**
   * Time of construction or of the last restart(), in milliseconds.
   */
  private long date = System.currentTimeMillis();
  private boolean cancel;
  private boolean executed;
  private boolean now;
  protected boolean started;

  protected int delay = 500;
  private boolean restarted;
  private final static Logger LOG = LogManager.getLogger(UpdateThread.class);

  @Nonnull
  private final static UpdateThreadDeamon deamon = new UpdateThreadDeamon();

  public abstract void update();

  public UpdateThread() {
    super();
  }

  /**
   * 
   * @param delay
   *          Zeit in ms
   */
  public UpdateThread(int delay) {
    super();
    this.delay = delay;
  }

  @Override
  public void run() {
    try {
      synchronized (this) {
        // While restarted is true, run returns without calling update. The finally block still
        // runs on that return; because restarted stays true, the instance stays registered. Only
        // setRestarted(false) clears the flag. Resetting now before update lets a quickRestart
        // during the update set it again.
        if (!cancel && !restarted && started) {
          now = false;
        } else {
          return;
        }
      }
      // Called outside the lock, so flag changes from other threads do not wait for a running
      // update.
      update();
    } catch (Throwable e) {
      LOG.error(e.getMessage(), e);
    } finally {
      // If a restart or quick restart happened during update, the thread stays registered with the
      // daemon so the next run can follow.
      synchronized (this) {
        executed = false;
        if (!restarted && !now) {
          deamon.deaktivateThread(this);
        }
      }
    }
  }

  public synchronized void restart() {
    if (started) {
      date = System.currentTimeMillis();
      restarted = true;
      deamon.aktivateThread(this);
    }
  }

  public synchronized void quickRestart() {
    if (started) {
      now = true;
      deamon.aktivateThread(this);
    }
  }

  /**
   * Cancelling is permanent, since nothing here resets cancel; stopUpdate instead clears started
   * and can be undone by startUpdater.
   */
  public synchronized void end() {
    if (started) {
      cancel = true;
      deamon.deaktivateThread(this);
    }
  }

  public synchronized void startUpdater() {
    // started must be set before quickRestart, which returns silently while it is false.
    started = true;
    quickRestart();
  }

  public synchronized void stopUpdate() {
    started = false;
    deamon.deaktivateThread(this);
  }

  public synchronized boolean isRestarted() {
    return restarted;
  }

  public synchronized boolean isStarted() {
    return started;
  }

  public synchronized boolean isExit() {
    return cancel;
  }

  public synchronized boolean isExecuted() {
    return executed;
  }

  public synchronized boolean isNow() {
    return now;
  }

  public synchronized boolean isCancel() {
    return cancel;
  }

  public synchronized long getDate() {
    return date;
  }

  public synchronized void setExecuted(boolean executed) {
    this.executed = executed;
  }

  public synchronized void setRestarted(boolean restarted) {
    this.restarted = restarted;
  }

  public synchronized int getDelay() {
    return delay;
  }

}

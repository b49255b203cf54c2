package de.teldenix.shared;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Runs updateGUI on the Swing event thread and waits for it: at once when already on it.
 */
public abstract class GUIUpdaterAbstract {
  private static final Logger LOG = LogManager.getLogger(GUIUpdaterAbstract.class);

  public abstract void updateGUI();

  public void update() {
    // invokeAndWait throws when called on the event thread, so updateGUI runs directly here.
    if (SwingUtilities.isEventDispatchThread()) {
      updateGUI();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(this::updateGUI);
    } catch (InterruptedException e) {
      // This restores the interrupt flag; the update may not have run.
      Thread.currentThread().interrupt();
    } catch (InvocationTargetException e) {
      // The exception thrown by updateGUI is logged and not passed on to the caller.
      LOG.error("GUI update failed", e.getCause());
    }
  }
}

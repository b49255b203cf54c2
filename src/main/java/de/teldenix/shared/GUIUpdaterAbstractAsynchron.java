package de.teldenix.shared;

import javax.swing.SwingUtilities;

/**
 * Runs updateGUI later on the Swing event thread without waiting for it.
 */
public abstract class GUIUpdaterAbstractAsynchron {

  public abstract void updateGUI();

  public void update() {
    // This returns at once, even on the event thread, so updateGUI may run after the caller has
    // moved on.
    SwingUtilities.invokeLater(this::updateGUI);
  }
}

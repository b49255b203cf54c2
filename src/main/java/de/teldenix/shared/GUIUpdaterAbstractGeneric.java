package de.teldenix.shared;

/**
 * Runs updateGUI with the given value on the Swing event thread and waits for it.
 */
public abstract class GUIUpdaterAbstractGeneric<T> extends GUIUpdaterAbstract {
  /**
   * The value is fixed at construction, so every update passes this same value.
   */
  private final T value;

  public GUIUpdaterAbstractGeneric(T value) {
    this.value = value;
  }

  public abstract void updateGUI(T value);

  @Override
  public void updateGUI() {
    updateGUI(value);
  }
}

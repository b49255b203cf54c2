/*
 * Callback that asks an implementer to resize its inner components for an int orientation.
 */
package de.teldenix.shared.dialog;

public interface FrameStateChangeListener {

    public void resizeInnerComponents(int orientation);

}

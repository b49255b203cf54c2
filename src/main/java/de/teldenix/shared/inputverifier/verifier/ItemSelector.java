/*
 * Abstraction over a selectable widget, exposing its state and component to
 * GenericItemSelectedVerifier.
 */
package de.teldenix.shared.inputverifier.verifier;

import javax.swing.JComponent;

public interface ItemSelector<T> {
    
    public boolean isVisible();
    
    public boolean isEnabled();
    
    public T getSelectedItem();
    
    public JComponent getComponent();
    
}

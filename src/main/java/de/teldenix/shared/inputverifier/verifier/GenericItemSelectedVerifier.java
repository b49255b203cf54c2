/*
 * Requires a selection from any component wrapped in an ItemSelector, while that selector is
 * visible and enabled.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

public class GenericItemSelectedVerifier extends Verifier {
    
    private String message;
    private ItemSelector<?> itemSelector;
    
    
    public GenericItemSelectedVerifier(ItemSelector<?> itemSelector,
	    String message) {
	// Registers the selector's underlying Swing component with the base class, since ItemSelector
	// itself is not a component.
	super(itemSelector.getComponent());
	this.message = message;
	this.itemSelector = itemSelector;
    }
    
    @Override
    public Set<Message> checkInput() {
	// A hidden or disabled selector always passes, whatever is selected.
	if (itemSelector.isVisible() && itemSelector.isEnabled()) {
	    if (itemSelector.getSelectedItem() == null) {
		return returnMessage(MessageType.ERROR, message);
	    } else {
		return null;
	    }
	} else {
	    return null;
	}
    }
    
}

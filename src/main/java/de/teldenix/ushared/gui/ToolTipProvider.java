package de.teldenix.ushared.gui;

import javax.annotation.Nullable;

/**
 * Implemented by data panels that supply their own tooltip.
 */
public interface ToolTipProvider {

    /**
     * Function to call to get Tooltip.
     * 
     * @return tooltip for the data panel - could be null, to disable tooltip
     */
    @Nullable
    String getToolTipText();
}

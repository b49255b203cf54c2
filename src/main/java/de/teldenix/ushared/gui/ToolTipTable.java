/*
 * Supplies a row count and per-cell tooltip text, which may be null.
 */
package de.teldenix.ushared.gui;

import javax.annotation.Nullable;

public interface ToolTipTable {

    int getRowCount();

    @Nullable
    String getTooltipText(int row, int column);
}

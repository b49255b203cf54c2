/*
 * Callback from BTableModel with the row whose checkbox was edited.
 */
package de.teldenix.shared.gui.btable;

public interface BTableSelectionListener
{
    void elementSelected(int rowIndex);
}

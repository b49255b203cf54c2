/*
 * Table model for a checkable list. Column 0 holds a Boolean selection flag per row and column 1
 * the element, or its printer text. The elements list and the selected array are parallel, with
 * selected[i] belonging to elements.get(i). Each setData variant replaces both and fires a full
 * table change. Editing a checkbox updates its flag, clears the others in single-selection mode,
 * and then notifies the registered listeners with the edited row.
 */
package de.teldenix.shared.gui.btable;

import com.google.common.collect.Sets;

import de.teldenix.ushared.gui.ToolTipTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.swing.SortOrder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTable;

public class BTableModel<T> extends DefaultTableModel implements ToolTipTable
{
    private static final long serialVersionUID = 1L;

    /**
     * Must have the same length as selected; getSelectedData and getValueAt index both by the same
     * row.
     */
    private List<T> elements;

    private boolean[] selected;

    private boolean singleSelection;

    /**
     * Every constructor ends in the four-argument one, which replaces this default, so it is never
     * shown.
     */
    private String[] headings = {
            "Auswahl", ""
    };

    /**
     * A hash set, so registering an equal listener twice notifies it only once.
     */
    private Set<BTableSelectionListener> selectionListeners;

    public interface BTableModelElementPrinter<T>
    {
        public String toString(T element);
    }

    /**
     * When null, column 1 shows the element object itself.
     */
    private BTableModelElementPrinter<T> printer = null;

    public BTableModel(final String heading)
    {
        this(heading, "Auswahl");
    }

    public BTableModel(final String heading, final boolean singleSelection)
    {
        this(heading, "Auswahl", singleSelection);
    }

    public BTableModel(final String heading, final String headingSelector)
    {
        this(heading, headingSelector, false);
    }

    /**
     * The selector heading comes first because column 0 is the checkbox column.
     */
    public BTableModel(final String heading, final String headingSelector, final boolean singleSelection)
    {
        this.elements = new ArrayList<T>();
        this.selected = new boolean[0];
        this.singleSelection = singleSelection;
        this.selectionListeners = Sets.newHashSet();
        this.headings = new String[] {
                headingSelector, heading
        };
    }

    public void setPrinter(final BTableModelElementPrinter<T> printer)
    {
        this.printer = printer;
    }

    public void addSelectionListener(BTableSelectionListener selectionListener)
    {
        selectionListeners.add(selectionListener);
    }

    /**
     * Column 0 gets a checkbox editor, and the rows start sorted ascending by column 1.
     */
    public void setJXTable(final JXTable table)
    {
        table.getColumn(0).setCellEditor(new JXTable.BooleanEditor());
        table.setSortOrder(1, SortOrder.ASCENDING);
    }

    public void setData(final List<T> elements)
    {
        setData(elements, true);
    }

    /**
     * For three elements and true, every row starts selected: [true, true, true].
     */
    public void setData(final List<T> elements, final boolean selected)
    {
        Boolean preSelected[] = new Boolean[elements.size()];
        Arrays.fill(preSelected, selected);
        setData(elements, preSelected);
    }

    /**
     * The list is kept by reference while the flags are copied. A null entry in preSelected fails
     * on unboxing.
     */
    public void setData(final List<T> elements, final Boolean[] preSelected)
    {
        if (elements.size() != preSelected.length)
            throw new IllegalArgumentException("List-Size und Array-Length nicht identisch");

        this.elements = elements;
        selected = new boolean[elements.size()];
        for (int i = 0; i < selected.length; i++)
            selected[i] = preSelected[i];

        fireTableChanged(new TableModelEvent(this));
    }

    /**
     * Both the list and the array are stored as given, with no length check; the caller must keep
     * them the same size.
     */
    public void setData(final List<T> elements, final boolean[] selected)
    {
        this.elements = elements;
        this.selected = selected;

        fireTableChanged(new TableModelEvent(this));
    }

    /**
     * Liefert die selektierten T's
     * 
     * @return selektierte Elemente
     */
    public List<T> getSelectedData()
    {
        List<T> result = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            if (selected[i])
                result.add(elements.get(i));
        }
        return result;
    }

    /**
     * Returns the live array, so writes to it change the selection without firing any table event.
     */
    public boolean[] getSelectedFlags()
    {
        return selected;
    }

    @Override
    public Class<?> getColumnClass(final int columnIndex)
    {
        // Boolean makes the table render and edit column 0 as a checkbox.
        switch (columnIndex) {
            case 0:
                return Boolean.class;
            case 1:
            default:
                return String.class;
        }
    }

    @Override
    public int getColumnCount()
    {
        return headings.length;
    }

    @Override
    public String getColumnName(final int columnIndex)
    {
        return headings[columnIndex];
    }

    @Override
    public int getRowCount()
    {
        if (elements != null)
            return elements.size();
        else
            return 0;
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex)
    {
        switch (columnIndex) {
            case 0:
                return selected[rowIndex];
            case 1:
                if (printer != null) {
                    return printer.toString(elements.get(rowIndex));
                }
                else {
                    // Without a printer the raw element is returned, and its toString is used for
                    // display.
                    return elements.get(rowIndex);
                }
            default:
                // Only reached for an index beyond the two headings.
                return "";
        }
    }

    public T getValueAt(final int rowIndex)
    {
        return elements.get(rowIndex);
    }

    public boolean isSelected(final int rowIndex)
    {
        return selected[rowIndex];
    }

    @Override
    public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex)
    {
        if (columnIndex == 0) {
            // Non-Boolean values and edits to other columns are ignored.
            if (aValue instanceof Boolean) {
                selected[rowIndex] = (Boolean) aValue;
                fireTableCellUpdated(rowIndex, columnIndex);
                // In single-selection mode every other row is cleared, even when the edited row
                // was unchecked. Example: checking row 1 while row 3 is set clears row 3 and fires
                // two cell updates.
                if (singleSelection) {
                    for (int row = 0; row < getRowCount(); row++) {
                        if (row != rowIndex) {
                            if (selected[row]) {
                                selected[row] = false;
                                fireTableCellUpdated(row, columnIndex);
                            }
                        }
                    }
                }
                // Listeners get the edited row for both checking and unchecking, after the other
                // rows have been cleared.
                for (BTableSelectionListener listener : selectionListeners) {
                    listener.elementSelected(rowIndex);
                }
            }
        }
    }

    @Override
    public boolean isCellEditable(final int rowIndex, final int columnIndex)
    {
        // Only the checkbox column is editable.
        if (columnIndex == 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * The element's text, which its column may cut off; the selector column has no tooltip.
     */
    @Override
    public String getTooltipText(final int row, final int column)
    {
        if (column == 0) {
            return null;
        }
        // Goes through getValueAt, so the tooltip shows the printer text whenever a printer is
        // set.
        final Object value = getValueAt(row, column);
        return value != null ? value.toString() : null;
    }
}

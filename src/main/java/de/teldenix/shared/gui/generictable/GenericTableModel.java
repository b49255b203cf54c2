/*
 * Adapts a list of domain objects to a Swing table. Subclasses supply the headings, the column
 * classes and the conversion of one object into a TableElement row. updateData swaps in the list
 * and rebuilds the cached rows in the same order under a lock. It then fires a data-changed
 * notification through a GUIUpdaterAbstract. Cell reads go through the cached rows, while row
 * count and item lookup use the raw list, so updateData keeps the two in step.
 */
package de.teldenix.shared.gui.generictable;

import de.teldenix.shared.GUIUpdaterAbstract;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.table.DefaultTableModel;

public abstract class GenericTableModel<T> extends DefaultTableModel {
	private static final long serialVersionUID = 1L;
	/**
	 * Rows built by getTableElement, index-aligned with data.
	 */
	protected List<TableElement> content;
	protected List<T> data;
	private final Object lockObject = new Object();

	public abstract String[] getHeadings();

	public abstract Class<?>[] getClasses();

	public abstract TableElement getTableElement(T element);

	/**
	 * The set is copied into a list, so the row order follows the set's iteration order.
	 */
	public void updateData(Set<T> data) {
		List<T> list = new ArrayList<T>();
		list.addAll(data);
		updateData(list);
	}

	public void updateData(List<T> data) {
		synchronized (lockObject) {
			// A null list becomes an empty one, which gives zero rows.
			if (data == null)
				data = new ArrayList<T>();

			// The list is stored as given, not copied, and insertRows and removeValues later
			// modify this same list.
			this.data = data;
			content = new ArrayList<TableElement>();
			for (T d : data) {
				content.add(getTableElement(d));
			}

		}

		// The notification is issued after the lock is released.
		new GUIUpdaterAbstract() {
			@Override
			public void updateGUI() {
				fireTableDataChanged();
			}
		}.update();
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return getClasses()[columnIndex];
	}

	@Override
	public int getColumnCount() {
		return getHeadings().length;
	}

	@Override
	public String getColumnName(int columnIndex) {
		return getHeadings()[columnIndex];
	}

	@Override
	public int getRowCount() {
		if (data == null)
			return 0;
		return data.size();
	}

	public List<T> getData() {
		return data;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// A row index past the cached rows yields null instead of throwing.
		if (rowIndex >= content.size()) {
			return null;
		}
		return content.get(rowIndex).getElement(columnIndex);
	}

	/**
	 * Gibt das Item direkt zurück.
	 */
	public T getValueAt(int rowIndex) {
		if (rowIndex < data.size()) {
			return data.get(rowIndex);
		}
		return null;
	}

	public void updateValueAt(int rowIndex) {
		content.set(rowIndex, getTableElement(data.get(rowIndex)));
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false; // Disable editing
	}

	public String[] getToolTips() {
		return null;
	};

	/**
	 * Items go in one after another from row on, so their order is kept: row 2 with [a, b] puts a
	 * at 2 and b at 3. With no list yet, insertData itself becomes the list and row is ignored.
	 */
	public void insertRows(int row, List<T> insertData) {
		if (data != null) {
			for (T t : insertData) {
				data.add(row++, t);
			}
			updateData(data);
		} else {
			updateData(insertData);
		}
	}

	/**
	 * Matching is by identity (==), and only the first occurrence is removed per entry. An equal
	 * but distinct object stays, and entries not found are ignored. With no list, nothing happens
	 * and no notification is sent.
	 */
	public void removeValues(List<T> removeData) {
		if (data != null) {
			for (T t : removeData) {
				for (int index = 0; index < data.size(); index++) {
					if (t == data.get(index)) {
						data.remove(index);
						break;
					}
				}

			}
			updateData(data);
		}

	}
}

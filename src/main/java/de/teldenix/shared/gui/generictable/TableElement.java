/*
 * Holds one table row as an array of cell values indexed by column; the varargs array is kept as
 * passed.
 */
package de.teldenix.shared.gui.generictable;

public class TableElement {
	private final Object[] elements;

	public TableElement(Object... elements) {
		this.elements = elements;
	}

	public TableElement(int colCount) {
		elements = new Object[colCount];
	}

	public void setElement(Object element, int column) {
		elements[column] = element;
	}

	public Object getElement(int column) {
		return elements[column];
	}
}

/*
 * Maps each row-and-column pair to one editor; adding again for the same cell replaces the
 * previous editor.
 */
package de.teldenix.shared.gui;

import java.util.Hashtable;

import javax.swing.table.TableCellEditor;

/**
 * Holds table cell editors per cell, keyed by row and column.
 */
public class RowColEditorModel {

	private Hashtable<String, TableCellEditor> data;

	public RowColEditorModel() {
		data = new Hashtable<String, TableCellEditor>();
	}

	public void addEditorForRow(int row, int col, TableCellEditor e) {
		// Row 3, column 12 gives the key "3/12"; the slash keeps 31/2 and 3/12 apart. Hashtable
		// rejects a null editor.
		data.put(row + "/" + col, e);
	}

	public void removeEditorForRow(int row, int col) {
		data.remove(row + "/" + col);
	}

	public TableCellEditor getEditor(int row, int col) {
		return data.get(row + "/" + col);
	}
}

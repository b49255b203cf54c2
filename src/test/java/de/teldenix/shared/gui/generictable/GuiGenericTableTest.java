/*
 * Checks a GenericTableModel subclass that turns each element into one row through
 * getTableElement, with headings and column classes from its overrides. updateData, insertRows and
 * removeValues each change the rows and fire one model event, and removal matches by object
 * identity, not equals. A second test shows that the combo box cell editor starts only on a double
 * click, and only when it is constructed as editable.
 */
package de.teldenix.shared.gui.generictable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class GuiGenericTableTest {

	/**
	 * Each string becomes a row of the string itself and its length, so "yyy" shows 3 in column 1.
	 */
	static class Model extends GenericTableModel<String> {
		private static final long serialVersionUID = 1L;

		@Override
		public String[] getHeadings() {
			return new String[] { "Wert", "L\u00e4nge" };
		}

		@Override
		public Class<?>[] getClasses() {
			return new Class<?>[] { String.class, Integer.class };
		}

		@Override
		public TableElement getTableElement(String element) {
			return new TableElement(element, element.length());
		}
	}

	@Test
	void modelUpdatesInsertsAndRemovesByIdentity() {
		Model model = new Model();
		JTable table = new JTable(model);
		List<Integer> events = new ArrayList<>();
		model.addTableModelListener(e -> events.add(e.getType()));
		model.updateData(new ArrayList<>(List.of("a", "bb")));
		assertEquals(2, table.getRowCount());
		assertEquals(2, table.getValueAt(1, 1));
		// The new elements go in before the old index 1 ("bb"), in their given order.
		model.insertRows(1, List.of("x", "yyy"));
		assertEquals(List.of("a", "x", "yyy", "bb"), model.getData());
		assertEquals(3, model.getValueAt(2, 1));
		String bb = model.getValueAt(3);
		// new String("a") equals the stored "a" but is a different object, so it stays. bb was
		// taken from the model, so it is removed.
		model.removeValues(List.of(new String("a"), bb));
		assertEquals(List.of("a", "x", "yyy"), model.getData(), "only the same object is removed");
		// Three events: one each from updateData, insertRows and removeValues.
		assertEquals(3, events.size());
		assertEquals("L\u00e4nge", table.getColumnName(1));
	}

	/**
	 * This builds a press at (5, 5) with the given click count. editCellAt hands it to the editor
	 * to decide whether editing starts.
	 */
	private static MouseEvent click(JTable t, int count) {
		return new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, count, false);
	}

	@Test
	void comboEditorStartsOnDoubleClickOnlyWhenEditable() {
		JTable table = new JTable(new DefaultTableModel(new Object[][] { { "rot" } }, new Object[] { "Farbe" }));
		TableComboBoxEditor<String> editor = new TableComboBoxEditor<>(new String[] { "rot", "gr\u00fcn" }, "rot", true);
		table.getColumnModel().getColumn(0).setCellEditor(editor);
		assertFalse(table.editCellAt(0, 0, click(table, 1)));
		assertTrue(table.editCellAt(0, 0, click(table, 2)));
		assertEquals("rot", table.getCellEditor().getCellEditorValue());
		table.getCellEditor().stopCellEditing();

		table.getColumnModel().getColumn(0).setCellEditor(new TableComboBoxEditor<>(new String[] { "rot" }, false));
		// The editor built with false does not start editing even on a double click.
		assertFalse(table.editCellAt(0, 0, click(table, 2)));
	}
}

/*
 * Checks BTableModel, whose column 0 holds a Boolean check box for each row and whose selection is
 * the list of items with their box ticked. The single-selection variant clears the other rows when
 * one is ticked and reports the ticked row to its selection listeners. The printer formats the
 * item shown in column 1.
 */
package de.teldenix.shared.gui.btable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class GuiBTableModelTest {

	@Test
	void checkboxesSelectDataAndSingleSelectionClearsOthers() {
		BTableModel<String> model = new BTableModel<>("Name");
		JTable table = new JTable(model);
		model.setData(List.of("a", "b", "c"), false);
		table.setValueAt(true, 2, 0);
		table.setValueAt(true, 0, 0);
		// Selected data keeps row order, not the order of the clicks.
		assertEquals(List.of("a", "c"), model.getSelectedData());
		assertEquals(Boolean.class, table.getColumnClass(0));

		BTableModel<String> single = new BTableModel<>("Name", true);
		List<Integer> rows = new ArrayList<>();
		single.addSelectionListener(rows::add);
		single.setPrinter(s -> s.toUpperCase());
		single.setData(List.of("a", "b"), new Boolean[] { true, false });
		single.setValueAt(true, 1, 0);
		// Ticking row 1 unticks row 0, which setData had preselected.
		assertEquals(List.of("b"), single.getSelectedData());
		// Only the ticked row 1 is reported; the preselection made by setData is not.
		assertEquals(List.of(1), rows);
		assertEquals("B", single.getValueAt(1, 1));
		// One item with zero flags is refused, because the flag array does not match the data.
		assertThrows(IllegalArgumentException.class, () -> single.setData(List.of("a"), new Boolean[0]));
	}
}

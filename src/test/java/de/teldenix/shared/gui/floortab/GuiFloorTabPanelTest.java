/*
 * Checks the accordion-like floor tab panel, where only the open tab's component is a child of the
 * panel. Clicking a tab button opens that tab, and deleting the open tab opens the one that moves
 * into its index. Deleting an out-of-range index returns false, and adding a null button throws.
 * With (false, false) each newly added tab opens, while the no-argument panel keeps the first tab
 * open.
 */
package de.teldenix.shared.gui.floortab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class GuiFloorTabPanelTest {

	@Test
	void accordionOpensClickedTabAndReopensNeighbourOnDelete() {
		FloorTabPanel panel = new FloorTabPanel(false, false);
		// An empty panel has no valid index, not even 0.
		assertFalse(panel.isIndexValid(0));
		JButton[] btns = new JButton[3];
		JLabel[] comps = new JLabel[3];
		for (int i = 0; i < 3; i++) {
			btns[i] = new JButton("Tab " + i);
			comps[i] = new JLabel("Inhalt " + i);
			panel.addTab(btns[i], comps[i]);
		}
		assertSame(comps[2], panel.getSelectedTabComponent(), "without expandFirst the new tab opens");
		btns[0].doClick();
		assertSame(comps[0], panel.getSelectedTabComponent());
		assertSame(panel, comps[0].getParent());
		// A closed tab's component is detached from the panel but still keeps its index.
		assertNull(comps[1].getParent());
		assertEquals(1, panel.getIndexOfComponent(comps[1]));

		assertTrue(panel.delTab(0));
		assertSame(comps[1], panel.getSelectedTabComponent(), "the following tab opens");
		assertEquals("Tab 1", panel.getTabNameAtIndex(0));
		// After index 0 was deleted, comps[1] sits at index 0 and is selected. Deleting it leaves
		// only comps[2], which opens.
		assertTrue(panel.delTabLastSelected());
		assertSame(comps[2], panel.getSelectedTabComponent());
		// Only index 0 remains, so index 3 is refused with false rather than an exception.
		assertFalse(panel.delTab(3));
		assertThrows(IllegalArgumentException.class, () -> panel.addTab(null, comps[0]));

		FloorTabPanel first = new FloorTabPanel();
		first.addTab(new JButton("a"), comps[0]);
		first.addTab(new JButton("b"), comps[1]);
		assertEquals(0, first.getSelectedIndex(), "expandFirst keeps the first tab open");
	}
}

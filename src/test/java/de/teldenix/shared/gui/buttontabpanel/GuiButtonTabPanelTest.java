/*
 * Checks that the button tab panel orders its tabs by their number rather than by list order,
 * shows and activates only the lowest-numbered page on construction, and switches visible page and
 * button selection on each click. Page counts its onActivation calls so the test can see each time
 * the panel activates it.
 */
package de.teldenix.shared.gui.buttontabpanel;

import static de.teldenix.shared.gui.GuiTestSupport.button;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class GuiButtonTabPanelTest {

	static class Page extends JPanel implements OnActivationPanel {
		private static final long serialVersionUID = 1L;
		int activations;

		@Override
		public void onActivation() {
			activations++;
		}
	}

	@Test
	void tabsAreSortedSwitchedAndActivated() {
		Page first = new Page();
		Page second = new Page();
		// The tab numbered 2 comes first in the list, so "Eins" being visible afterwards shows
		// that the panel sorts by tab number.
		List<ButtonTab> tabs = new ArrayList<>(List.of(new ButtonTab(2, "Zwei", 'Z', second),
				new ButtonTab(1, "Eins", 'E', first)));
		ButtonTabPanel panel = new ButtonTabPanel(tabs, true);
		assertTrue(first.isVisible());
		assertFalse(second.isVisible());
		assertEquals(1, first.activations);

		button(panel, "Zwei").doClick();
		assertTrue(second.isVisible());
		assertFalse(first.isVisible());
		assertFalse(button(panel, "Eins").isSelected());
		// Clicking the tab that is already selected keeps its button selected and activates the
		// page again. One click gave the first activation and this one the second, hence the
		// expected count of 2.
		button(panel, "Zwei").doClick();
		assertTrue(button(panel, "Zwei").isSelected(), "a second click keeps the tab marked");
		assertEquals(2, second.activations);
	}
}

/*
 * Checks wizard navigation and closing through the hooks each page receives. Page records the
 * preNext, postNext, cancel and ok calls in order, and allowNext lets preNext veto a step. The
 * modal tests register a whenShowing callback that clicks buttons while showDialog blocks. The
 * assertions run after the dialog has closed. The last test drives a non-modal wizard directly on
 * the EDT without showing it.
 */
package de.teldenix.shared.gui.wizard;

import static de.teldenix.shared.gui.GuiTestSupport.button;
import static de.teldenix.shared.gui.GuiTestSupport.edt;
import static de.teldenix.shared.gui.GuiTestSupport.find;
import static de.teldenix.shared.gui.GuiTestSupport.whenShowing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.teldenix.shared.dialog.ReturnStatus;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GuiWizardTest {

	static class Page extends WizardPanel {
		private static final long serialVersionUID = 1L;
		final List<String> calls = new ArrayList<>();
		/**
		 * While false, preNext vetoes the step to the next page.
		 */
		boolean allowNext = true;

		Page(String headLine) {
			this.headLine = headLine;
		}

		@Override
		public boolean preNext() {
			calls.add("preNext");
			return allowNext;
		}

		@Override
		public boolean prePrev() {
			return true;
		}

		@Override
		public void postNext() {
			calls.add("postNext");
		}

		@Override
		public void cancel() {
			calls.add("cancel");
		}

		@Override
		public void ok() {
			calls.add("ok");
		}

		@Override
		public boolean preCancel() {
			return true;
		}
	}

	/**
	 * Returns the text of the first label inside the HeadingPanel, or null if there is none.
	 */
	private static String heading(Wizard w) {
		return find(w, HeadingPanel.class).stream().flatMap(h -> find(h, JLabel.class).stream())
				.map(JLabel::getText).findFirst().orElse(null);
	}

	@Test
	void nextBackAndFinish() {
		Page p1 = new Page("Schritt 1");
		Page p2 = new Page("Schritt 2");
		Wizard w = new Wizard(null, true, "Start", p1, p2);
		List<Object> seen = new ArrayList<>();
		// The callback only records what it sees. Checks are made after showDialog returns,
		// because the modal dialog blocks until Fertig closes it.
		whenShowing(w, () -> {
			seen.add(button(w, "Fertig").isEnabled());
			p1.allowNext = false;
			button(w, "Weiter").doClick();
			seen.add(w.getCurrentPanel() == p1);
			p1.allowNext = true;
			button(w, "Weiter").doClick();
			seen.add(w.getCurrentPanel() == p2);
			seen.add(heading(w));
			// On the last page Weiter is disabled.
			seen.add(button(w, "Weiter").isEnabled());
			button(w, "Zur\u00fcck").doClick();
			seen.add(w.getCurrentPanel() == p1);
			button(w, "Weiter").doClick();
			button(w, "Fertig").doClick();
		});
		w.showDialog();
		assertEquals(List.of(false, true, true, "Schritt 2", false, true), seen);
		assertEquals(ReturnStatus.OK, w.getResult());
		// For p1: postNext when it first opens, the vetoed preNext, the successful preNext,
		// postNext on returning through Zurück, and the final preNext. For p2: postNext on each of
		// its two arrivals, then ok from Fertig. postNext therefore fires whenever a page becomes
		// current, by next or by back.
		assertEquals(List.of("postNext", "preNext", "preNext", "postNext", "preNext"), p1.calls);
		assertEquals(List.of("postNext", "postNext", "ok"), p2.calls);
		assertFalse(w.isDisplayable());
	}

	@Test
	void cancelStaysOpenWithCloseStateTwoAndClosesWithZero() {
		Page p1 = new Page("Schritt 1");
		// This constructor also takes a heading title. The second page has a null headline.
		Wizard w = new Wizard(null, true, "Kopf", "Titel", p1, new Page(null));
		List<Boolean> shown = new ArrayList<>();
		whenShowing(w, () -> {
			p1.setCloseState(2);
			button(w, "Abbrechen").doClick();
			// The second click is queued with invokeLater, so it runs only after the first click
			// has been handled. The first click calls cancel() but leaves the dialog showing with
			// the button enabled. The second closes it, which gives two cancel entries.
			SwingUtilities.invokeLater(() -> {
				shown.add(w.isShowing());
				shown.add(button(w, "Abbrechen").isEnabled());
				button(w, "Abbrechen").doClick();
			});
		});
		w.showDialog();
		assertEquals(List.of(true, true), shown);
		assertEquals(List.of("postNext", "cancel", "cancel"), p1.calls);
		assertFalse(w.isDisplayable());
	}

	@Test
	void panelTitlesAreIgnoredWithoutATitleInTheHeading() throws Exception {
		Page p1 = new Page("Schritt 1"), p2 = new Page("Schritt 2");
		p1.title = "Titel 1";
		p2.title = "Titel 2";
		edt(() -> {
			Wizard w = new Wizard(null, false, "Start", p1, p2);
			w.next();
			assertEquals(p2, w.getCurrentPanel());
			w.prev();
			assertEquals(p1, w.getCurrentPanel());
			// This wizard has no title in its heading, so the panel titles are not shown and the
			// label holds the page headline.
			assertEquals("Schritt 1", heading(w));
			w.dispose();
		});
	}
}

/*
 * Drives the Swing dialogs OKCancelDialog, OKCancelOtherDialog, OKDialog and ConfirmDialog through
 * their buttons, the Escape key and the close box, checking the ReturnStatus each gives. Each
 * check registers its clicks with whenShowing before the modal showDialog call, because showDialog
 * blocks until the dialog closes. show wraps that order and reads getResult afterwards. VetoPanel
 * is the content panel: its preOKClick and preCancelClick answers let a test veto closing, and it
 * records the dialog handed over to it.
 */
package de.teldenix.shared.dialog;

import static de.teldenix.shared.gui.GuiTestSupport.button;
import static de.teldenix.shared.gui.GuiTestSupport.find;
import static de.teldenix.shared.gui.GuiTestSupport.whenShowing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.teldenix.shared.utils.internalprefs.InternalPreferences;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

class GuiDialogsTest {

	/**
	 * Implements both the veto interface and the client interface, so the dialogs consult it and
	 * hand themselves to it. The allow flags are changed inside the scheduled actions, between two
	 * clicks.
	 */
	static class VetoPanel extends JPanel implements PreOKCancelListener, TeldenixDialogClient {
		private static final long serialVersionUID = 1L;
		boolean allowOK = true;
		boolean allowCancel = true;
		TeldenixDialog dialog;

		VetoPanel() {
			add(new JLabel("Inhalt"));
		}

		@Override
		public boolean preOKClick() {
			return allowOK;
		}

		@Override
		public boolean preCancelClick() {
			return allowCancel;
		}

		@Override
		public void setTeldenixDialog(TeldenixDialog teldenixDialog) {
			dialog = teldenixDialog;
		}
	}

	/**
	 * The action must be registered before showDialog, because a modal show returns only after the
	 * action has closed the dialog.
	 */
	private static ReturnStatus show(TeldenixDialog d, Runnable action) {
		whenShowing(d, action);
		d.showDialog();
		return d.getResult();
	}

	private static void close(TeldenixDialog d) {
		// Posts the same event that a click on the close box sends, so the dialog's own window
		// handling reacts to it.
		d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
	}

	@Test
	void okCancelDialogOkEscapeCloseBoxAndVeto() {
		VetoPanel panel = new VetoPanel();
		// The first OK click is vetoed, so the dialog must still be showing; the second click then
		// goes through.
		panel.allowOK = false;
		List<Boolean> shownAfterVeto = new ArrayList<>();
		OKCancelDialog d = new OKCancelDialog(null, panel, new JPanel(), "Titel", "Los");
		assertEquals(ReturnStatus.OK, show(d, () -> {
			button(d, "Los").doClick();
			shownAfterVeto.add(d.isShowing());
			panel.allowOK = true;
			button(d, "Los").doClick();
		}));
		// The single true entry shows that the dialog stayed up after the vetoed click.
		assertEquals(List.of(true), shownAfterVeto);

		OKCancelDialog esc = new OKCancelDialog(null, new VetoPanel(), "Titel", "Los");
		// Calls the action bound to Escape on the root pane directly, with a null event.
		assertEquals(ReturnStatus.CANCEL, show(esc, () -> esc.getRootPane()
				.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0)).actionPerformed(null)));

		VetoPanel noCancel = new VetoPanel();
		noCancel.allowCancel = false;
		OKCancelDialog box = new OKCancelDialog(null, noCancel, "Titel", "Los");
		// A vetoed close leaves the dialog showing; once cancel is allowed, the second close gives
		// CANCEL.
		assertEquals(ReturnStatus.CANCEL, show(box, () -> {
			close(box);
			shownAfterVeto.add(box.isShowing());
			noCancel.allowCancel = true;
			close(box);
		}));
		assertEquals(List.of(true, true), shownAfterVeto);
	}

	@Test
	void okCancelDialogKeepsSizeAndPlaceUnderKey() {
		String key = "GuiDialogsTest.size";
		// Clears the saved bounds so the first dialog opens at its packed size.
		InternalPreferences.setPref(key, "", false);
		OKCancelDialog first = new OKCancelDialog(null, new VetoPanel());
		whenShowing(first, () -> button(first, "Abbrechen").doClick());
		first.showDialog(key);
		// After closing, the key holds the width, height, x and y as comma-separated text.
		assertTrue(InternalPreferences.getPref(key)
				.startsWith(first.getWidth() + "," + first.getHeight() + "," + first.getX() + "," + first.getY()));

		// Saved bounds of 640x480 at 3,4, which the second dialog must take on when it shows.
		InternalPreferences.setPref(key, "640,480,3,4", false);
		OKCancelDialog second = new OKCancelDialog(null, new VetoPanel());
		List<String> sizes = new ArrayList<>();
		// Gives X up to 2 s for the saved width: a shown dialog may keep its packed size for a moment.
		long until = System.currentTimeMillis() + 2000;
		whenShowing(w -> w == second && (w.getWidth() == 640 || System.currentTimeMillis() > until), w -> {
			sizes.add(second.getWidth() + "x" + second.getHeight());
			button(second, "\u00dcbernehmen").doClick();
		});
		second.showDialog(key);
		// Only one size was recorded, so the action ran once and saw the saved size.
		assertEquals(List.of("640x480"), sizes);
		assertTrue(InternalPreferences.getPref(key).startsWith("640,480,"));
	}

	@Test
	void okCancelOtherDialogGivesOtherAndHandsOverTheDialog() {
		VetoPanel panel = new VetoPanel();
		OKCancelOtherDialog d = new OKCancelOtherDialog(null, panel, "Titel", "Ja", "Anders");
		// The constructor has already passed the dialog to the panel through setTeldenixDialog.
		assertSame(d, panel.dialog);
		assertEquals(ReturnStatus.OK_OTHER, show(d, () -> button(d, "Anders").doClick()));
		OKCancelOtherDialog c = new OKCancelOtherDialog(null, new VetoPanel(), new JPanel(), "Titel", "Ja", "Anders");
		assertEquals(ReturnStatus.CANCEL, show(c, () -> button(c, "Abbrechen").doClick()));
		// Built with the trailing false flag, this dialog still gives OK for its Ja button.
		OKCancelOtherDialog o = new OKCancelOtherDialog(null, new VetoPanel(), new JPanel(), "T", "Ja", "Anders", false);
		assertEquals(ReturnStatus.OK, show(o, () -> button(o, "Ja").doClick()));
	}

	@Test
	void okDialogConfirmsWithButtonAndCloseBox() {
		OKDialog d = new OKDialog(null, new VetoPanel(), "Hinweis", "Gelesen");
		assertEquals(ReturnStatus.OK, show(d, () -> button(d, "Gelesen").doClick()));
		OKDialog box = new OKDialog(null, new VetoPanel(), new JPanel(), "Hinweis", "Gelesen");
		// For OKDialog the close box also gives OK, not CANCEL.
		assertEquals(ReturnStatus.OK, show(box, () -> close(box)));
	}

	@Test
	void confirmDialogShowsLinesAndAnswers() {
		ConfirmDialog yes = new ConfirmDialog(null, "Wirklich?\nZweite Zeile", "Frage", "Ja");
		// Line breaks in the message become HTML line breaks in a single label.
		assertTrue(find(yes, JLabel.class).stream()
				.anyMatch(l -> "<html>Wirklich?<br>Zweite Zeile</html>".equals(l.getText())));
		assertEquals(ReturnStatus.OK, show(yes, () -> button(yes, "Ja").doClick()));
		ConfirmDialog no = new ConfirmDialog(null, "Wirklich?", "Frage", "Ja");
		assertEquals(ReturnStatus.CANCEL, show(no, () -> button(no, "Abbrechen").doClick()));
	}
}

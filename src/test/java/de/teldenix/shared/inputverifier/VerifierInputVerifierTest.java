/*
 * Tests InputVerifier, which gathers the verifiers registered with enableCheck and checks them
 * together. checkAll and checkAllOnlyVerifier return true when the input has to be blocked, and
 * the messages of the last run can be read afterwards through getErrorMessageList; the first flag
 * asks for a dialog and the second decides whether warnings count. The date picker tests wire a
 * Form into a TeldenixDatePicker and answer the dialogs with pressLater, because the dialog is
 * shown while checkAll runs and its button has to be pressed from a Swing timer.
 */
package de.teldenix.shared.inputverifier;

import static org.junit.jupiter.api.Assertions.*;

import de.teldenix.shared.dialog.OKCancelDialog;
import de.teldenix.shared.dialog.OKDialog;
import de.teldenix.shared.dialog.TeldenixDialog;
import de.teldenix.shared.gui.fields.TeldenixDatePicker;
import de.teldenix.shared.inputverifier.verifier.ExtDateVerifier;
import de.teldenix.shared.inputverifier.verifier.GenericItemSelectedVerifier;
import de.teldenix.shared.inputverifier.verifier.IntegerVerifier;
import de.teldenix.shared.inputverifier.verifier.ItemSelector;
import de.teldenix.shared.inputverifier.verifier.NotEmptyVerifier;
import de.teldenix.ushared.DateUtils;
import de.teldenix.ushared.data.ExtDateInterface;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The timeout runs the test in its own thread, so a dialog that is never answered fails the test
 * after 60 seconds instead of hanging the run.
 */
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class VerifierInputVerifierTest {

	private final JPanel form = new JPanel();

	/** A form's verifiers are checked and their messages collected. */
	@Test
	void checksFormAndCollectsMessages() {
		JTextField name = new JTextField();
		JTextField age = new JTextField("130");
		JTextField remark = new JTextField();
		InputVerifier iv = new InputVerifier(form);
		iv.enableCheck(new NotEmptyVerifier(name, "Name fehlt"));
		iv.enableCheck(new IntegerVerifier(age, "Alter 0-120", 0, 120));
		iv.enableCheck(new NotEmptyVerifier(remark, "Bemerkung fehlt", MessageType.WARNING));
		// A null verifier is accepted without an exception and adds no message, as the
		// three-message set below shows.
		iv.enableCheck(null);

		// Without a dialog the call returns true as soon as any message exists; with warnings
		// shown the set holds both errors and the warning.
		assertTrue(iv.checkAllOnlyVerifier(false, true));
		Set<Message> all = iv.getErrorMessageList();
		assertEquals(Set.of(new Message(MessageType.ERROR, "Name fehlt"), new Message(MessageType.ERROR, "Alter 0-120"),
				new Message(MessageType.WARNING, "Bemerkung fehlt")), all);
		VerifierShowDialogData vsdd = new VerifierShowDialogData();
		vsdd.addAll(all);
		// Adding the same three messages twice still leaves three, so repeated messages collapse;
		// the two errors make the data more than warnings.
		vsdd.addAll(all);
		assertEquals(3, vsdd.getMessages().size());
		assertFalse(vsdd.isOnlyWarnings());

		// without showWarnings the warning is left out
		assertTrue(iv.checkAllOnlyVerifier(false, false));
		// The warning for the empty remark is dropped here, leaving only the two errors.
		assertEquals(2, iv.getErrorMessageList().size());

		name.setText("Muster");
		age.setText("42");
		assertTrue(iv.checkAllOnlyVerifier(false, true));
		vsdd = new VerifierShowDialogData();
		vsdd.addAll(iv.getErrorMessageList());
		// With name and age fixed only the remark warning is left, so the data holds warnings
		// only.
		assertTrue(vsdd.isOnlyWarnings());
		// with warnings not shown the form is valid
		assertFalse(iv.checkAllOnlyVerifier(false, false));
		// The list is built anew on each call: the warning from the run before is gone.
		assertTrue(iv.getErrorMessageList().isEmpty());

		remark.setText("ok");
		// a second InputVerifier's verifiers are checked as well
		InputVerifier other = new InputVerifier(form);
		other.enableCheck(new NotEmptyVerifier(new JTextField(), "Ort fehlt"));
		// The other InputVerifier's checks run together with iv's own; since the remark is now
		// filled, only the empty field of the other form is reported.
		assertTrue(iv.checkAllOnlyVerifier(new ArrayList<>(java.util.List.of(other)), false, true));
		assertEquals(Set.of(new Message(MessageType.ERROR, "Ort fehlt")), iv.getErrorMessageList());
		// Without the extra list the other form is not checked, and its message from the previous
		// run is no longer in the list.
		assertFalse(iv.checkAllOnlyVerifier(false, true));
		assertTrue(iv.getErrorMessageList().isEmpty());
	}

	/** The field's verifiers run again when the text in the date picker changes. */
	@Test
	void typingRechecksDatePicker() throws Exception {
		TeldenixDatePicker picker = new TeldenixDatePicker(new Date());
		Form f = new Form(picker);
		assertFalse(picker.getFieldIcon().isVisible());
		picker.getEditor().setText("");
		// The icon is read only after two rounds of pending events have been processed, which the
		// recheck after the text change needs before its result shows.
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(picker.getFieldIcon().isVisible());
		assertTrue(picker.getFieldIcon().getToolTipText().contains("ungültig"));
		picker.getEditor().setText("01.02.2024");
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> { });
		assertFalse(picker.getFieldIcon().isVisible());
		// The picker still holds the date it was built with and the typed text is a legal date, so
		// neither check reports and nothing blocks.
		assertFalse(f.iv.checkAll(false, true));
	}

	/** A bad date shows the error dialog (OK only), which always blocks. */
	@Test
	void errorDialogBlocksBadDate() throws Exception {
		TeldenixDatePicker picker = new TeldenixDatePicker();
		Form f = new Form(picker);
		picker.getEditor().setText("31.02.2024");
		// Committing the editor text "31.02.2024", which is not a real date, leaves the picker
		// without a date, so the error check fails.
		picker.setDate();
		assertNull(picker.getDate());
		// without a dialog any message blocks
		assertTrue(f.iv.checkAll(false, true));

		// The button press is scheduled before checkAll, because the dialog is shown while the
		// call is still running.
		AtomicReference<TeldenixDialog> shown = pressLater("OK");
		assertTrue(f.iv.checkAll(true, true));
		// An error gives a dialog with only an OK button, titled "Fehler/Warnung", and the input
		// stays blocked even after OK.
		assertTrue(shown.get() instanceof OKDialog);
		assertEquals("Fehler/Warnung", shown.get().getTitle());

		// a valid date shows no dialog and passes
		picker.setDate(DateUtils.parseSDF("29.02.2024"));
		assertFalse(f.iv.checkAll(true, true));
	}

	/** With warnings only, OK lets the input pass and Cancel blocks. */
	@Test
	void warningDialogOkPassesCancelBlocks() throws Exception {
		TeldenixDatePicker picker = new TeldenixDatePicker(DateUtils.parseSDF("01.03.2024"));
		Form f = new Form(picker);
		picker.getEditor().setText("31.02.2024"); // typed, not committed: only a warning

		AtomicReference<TeldenixDialog> shown = pressLater("OK");
		// With only a warning the dialog offers OK and Cancel and is titled "Warnung"; pressing OK
		// makes the call return false, so the input passes.
		assertFalse(f.iv.checkAll(true, true));
		assertTrue(shown.get() instanceof OKCancelDialog);
		assertEquals("Warnung", shown.get().getTitle());

		pressLater("Abbrechen");
		// Pressing Cancel in the same warning dialog makes the call return true, blocking the
		// input.
		assertTrue(f.iv.checkAll(true, true));
	}

	/** A date form: a date must be chosen (error) and the typed text must be a date (warning). */
	private static class Form {
		/**
		 * The verifier gets a fresh panel of its own; the picker is tied to it only through
		 * addInputVerifier below.
		 */
		final InputVerifier iv = new InputVerifier(new JPanel());

		Form(TeldenixDatePicker picker) {
			ItemSelector<Date> selector = new ItemSelector<Date>() {
				public boolean isVisible() {
					return picker.isVisible();
				}

				public boolean isEnabled() {
					return picker.isEnabled();
				}

				public Date getSelectedItem() {
					return picker.getDate();
				}

				public JComponent getComponent() {
					return picker;
				}
			};
			// The selector reads the picker's committed date and fails with an error while it is
			// null; the second verifier judges the typed editor text through SdfDate.
			iv.enableCheck(new GenericItemSelectedVerifier(selector, "Bitte ein Datum wählen."));
			iv.enableCheck(new ExtDateVerifier(picker.getEditor(), "Das Datum ist ungültig.", new SdfDate()));
			// Registering iv with the picker is what makes typing in the editor run the checks
			// again and drive the field icon.
			picker.addInputVerifier(iv, new ArrayList<>());
		}
	}

	/**
	 * A date is legal exactly when DateUtils.parseSDF accepts it; the other two methods return
	 * fixed values and do not look at the input.
	 */
	private static class SdfDate implements ExtDateInterface {
		public boolean isLegalDate(String date) {
			try {
				DateUtils.parseSDF(date);
				return true;
			} catch (ParseException e) {
				return false;
			}
		}

		public Date getRealDate() {
			return new Date();
		}

		public String getDate() {
			return "";
		}
	}

	/** Presses the button with the given text in the next shown dialog. */
	private static AtomicReference<TeldenixDialog> pressLater(String button) {
		// Holds the dialog that was answered, so the test can check its type and title after
		// checkAll has returned.
		AtomicReference<TeldenixDialog> shown = new AtomicReference<>();
		// The listener is added after construction because the lambda has to stop this very timer;
		// the timer fires every 50 ms until a matching button is found.
		Timer timer = new Timer(50, null);
		timer.addActionListener(e -> {
			for (Window w : Window.getWindows()) {
				// Only showing dialogs count, since windows from earlier tests may still be listed
				// by Window.getWindows.
				if (w instanceof TeldenixDialog && w.isShowing()) {
					JButton b = find((Container) w, button);
					if (b != null) {
						// The timer is stopped before the click so it cannot fire again and press
						// a button in a later dialog.
						timer.stop();
						shown.set((TeldenixDialog) w);
						b.doClick();
						return;
					}
				}
			}
		});
		timer.start();
		return shown;
	}

	/**
	 * Searches the component tree depth first and returns the first button with exactly this text,
	 * or null when there is none.
	 */
	private static JButton find(Container c, String text) {
		for (Component comp : c.getComponents()) {
			if (comp instanceof JButton && text.equals(((JButton) comp).getText())) {
				return (JButton) comp;
			}
			if (comp instanceof Container) {
				JButton b = find((Container) comp, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}

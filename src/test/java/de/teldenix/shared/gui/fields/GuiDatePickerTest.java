/*
 * Exercises how the date picker commits editor text to a date: it pads and expands typed
 * day.month.year text, maps two-digit years to a century, rejects impossible dates and empties on
 * a null date. It also covers ext mode, which keeps the typed text as it is, and the verifier
 * overlay. Two tests show a real frame and press keys through java.awt.Robot, so they need a
 * display. They touch components only inside edt and dispose the frame in finally. Without an
 * argument, setDate() commits whatever the editor holds.
 */
package de.teldenix.shared.gui.fields;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static de.teldenix.shared.gui.GuiTestSupport.edt;

import de.teldenix.shared.inputverifier.InputVerifier;
import de.teldenix.shared.inputverifier.verifier.NotEmptyVerifier;

import java.awt.FlowLayout;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class GuiDatePickerTest {

	/**
	 * Calendar.setTime throws NullPointerException on a null date, so this helper is only called
	 * after a successful commit.
	 */
	private static int year(TeldenixDatePicker p) {
		Calendar c = Calendar.getInstance();
		c.setTime(p.getDate());
		return c.get(Calendar.YEAR);
	}

	@Test
	void typedTextIsCommittedWithTwoDigitYearsExpanded() {
		TeldenixDatePicker picker = new TeldenixDatePicker(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime());
		assertEquals("05.03.2024", picker.getDateAsText());
		assertEquals("05.03.2024", picker.getEditorText());

		// Single-digit day and month and a two-digit year are padded and expanded on commit, so
		// 7.8.15 becomes 07.08.2015.
		picker.getEditor().setText("7.8.15");
		picker.setDate();
		assertEquals("07.08.2015", picker.getDateAsText());
		assertEquals("07.08.2015", picker.getEditor().getText());
		assertEquals(2015, year(picker));

		// The year after the current one, as two digits. If the current year ends in 99, (99 + 1)
		// % 100 gives 0, the text is 01.02.00 and the expected year is 1900.
		int nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100;
		picker.getEditor().setText(String.format("01.02.%02d", nextYear));
		picker.setDate();
		assertEquals(1900 + nextYear, year(picker), "two-digit years after this year go to the 1900s");

		// February has no 31st, so the picker holds no date at all instead of rolling over into
		// March.
		picker.getEditor().setText("31.02.2024");
		picker.setDate();
		assertNull(picker.getDate());

		picker.setDate(new GregorianCalendar(2020, Calendar.DECEMBER, 24).getTime());
		assertEquals("24.12.2020", picker.getDateAsText());
		// The cast picks the Date overload of setDate for the null argument.
		picker.setDate((java.util.Date) null);
		assertEquals("", picker.getEditorText());
		assertNull(picker.getDate());
	}

	/**
	 * Focus transfer is asynchronous and can fail while the window is still being realised. The
	 * helper retries for up to 5 seconds, requesting focus on the EDT and draining the AWT queue
	 * between tries, and then asserts that focus was gained.
	 */
	private static void focus(Robot robot, JComponent c) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!c.isFocusOwner() && System.currentTimeMillis() < end) {
			edt(c::requestFocusInWindow);
			robot.waitForIdle();
			Thread.sleep(50);
		}
		assertTrue(c.isFocusOwner());
	}

	/**
	 * The frame is built and shown on the EDT. The caller owns it and must dispose it.
	 */
	private static JFrame show(JComponent... components) throws Exception {
		JFrame frame = new JFrame();
		edt(() -> {
			frame.setLayout(new FlowLayout());
			for (JComponent c : components) {
				frame.add(c);
			}
			frame.pack();
			frame.setVisible(true);
		});
		return frame;
	}

	/** Fault: text committed by Enter or by leaving the field kept two-digit years as 0025. */
	@Test
	void twoDigitYearsCommittedByEnterOrLeavingTheField() throws Exception {
		TeldenixDatePicker enter = new TeldenixDatePicker();
		TeldenixDatePicker leave = new TeldenixDatePicker();
		JTextField next = new JTextField(5);
		JFrame frame = show(enter, leave, next);
		try {
			Robot robot = new Robot();
			// The first picker commits through the Enter key while it keeps focus. The second
			// commits only when focus moves on to the plain text field.
			focus(robot, enter.getEditor());
			edt(() -> enter.getEditor().setText("3.4.25"));
			robot.keyPress(KeyEvent.VK_ENTER);
			robot.keyRelease(KeyEvent.VK_ENTER);
			focus(robot, leave.getEditor());
			edt(() -> leave.getEditor().setText("17.8.98"));
			focus(robot, next);
			// This waits until the focus-lost commit of the second picker has run, so the
			// assertions below see committed text.
			robot.waitForIdle();
			edt(() -> {
				assertEquals("03.04.2025", enter.getDateAsText());
				assertEquals("03.04.2025", enter.getEditorText());
				assertEquals(2025, year(enter));
				assertEquals("17.08.1998", leave.getEditorText());
				assertEquals(1998, year(leave));
			});
		} finally {
			edt(frame::dispose);
		}
	}

	/**
	 * Only digits and '.' are mapped. VK_0 to VK_9 are consecutive, so '7' gives VK_0 + 7. The
	 * final Tab moves focus away so the field's focus-lost commit runs before the method returns.
	 */
	private static void type(Robot robot, String text) {
		for (char c : text.toCharArray()) {
			int key = c == '.' ? KeyEvent.VK_PERIOD : KeyEvent.VK_0 + (c - '0');
			robot.keyPress(key);
			robot.keyRelease(key);
		}
		robot.keyPress(KeyEvent.VK_TAB);
		robot.keyRelease(KeyEvent.VK_TAB);
		robot.waitForIdle();
	}

	/**
	 * Faults: in ext mode setDate() emptied the field and the date text; leaving the field turned
	 * 00.01.2013 into 31.12.2012.
	 */
	@Test
	void extModeKeepsTheTypedText() throws Exception {
		TeldenixDatePicker picker = new TeldenixDatePicker(true);
		// In ext mode the day 00 is kept as typed in both editor text and date text, not turned
		// into a real calendar date.
		picker.getEditor().setText("00.01.2013");
		picker.setDate();
		assertEquals("00.01.2013", picker.getEditorText());
		assertEquals("00.01.2013", picker.getDateAsText());

		TeldenixDatePicker shown = new TeldenixDatePicker(true);
		JTextField next = new JTextField(5);
		JFrame frame = show(shown, next);
		try {
			Robot robot = new Robot();
			// 00.01.2013 covers the out-of-range day and 15.01.2013 a normal date. Each is typed,
			// committed by tabbing away, and then committed again through setDate.
			for (String text : new String[] { "00.01.2013", "15.01.2013" }) {
				focus(robot, shown.getEditor());
				edt(() -> shown.getEditor().setText(""));
				type(robot, text);
				edt(() -> {
					// Focus on the other field proves that Tab left the picker, so the focus-lost
					// commit has already run before setDate repeats it.
					assertTrue(next.isFocusOwner());
					shown.setDate();
					assertEquals(text, shown.getEditorText());
					assertEquals(text, shown.getDateAsText());
				});
			}
		} finally {
			edt(frame::dispose);
		}
	}

	@Test
	void verifierShowsErrorOverlayUntilTheFieldIsFilled() {
		TeldenixDatePicker picker = new TeldenixDatePicker();
		InputVerifier verifier = new InputVerifier(picker);
		// The not-empty check looks at the picker's editor. addInputVerifier then adds the
		// verifier to the caller's collecting list, hence the size of 1.
		verifier.enableCheck(new NotEmptyVerifier(picker.getEditor(), "Bitte ein Datum eingeben."));
		ArrayList<InputVerifier> all = new ArrayList<>();
		picker.addInputVerifier(verifier, all);
		assertEquals(1, all.size());

		// While the picker is empty, check() yields exactly one message, shows the field icon and
		// puts the message into its tooltip. Setting a date clears both.
		assertEquals(1, picker.check().getMessages().size());
		assertTrue(picker.getFieldIcon().isVisible());
		assertTrue(picker.getFieldIcon().getToolTipText().contains("Bitte ein Datum eingeben."));

		picker.setDate(new GregorianCalendar(2024, Calendar.JANUARY, 2).getTime());
		assertTrue(picker.check().getMessages().isEmpty());
		assertFalse(picker.getFieldIcon().isVisible());
	}
}

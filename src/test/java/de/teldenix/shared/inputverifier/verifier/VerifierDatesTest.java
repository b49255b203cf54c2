/*
 * Tests the date and time verifiers on the inherited text field f and, for periods, the end field
 * g. A check yields null when the value passes and otherwise a set of messages; most failures are
 * errors, while the extended date check and an end on the next day give warnings. Two stub
 * implementations supply the date rules and the validity parsing the verifiers need.
 */
package de.teldenix.shared.inputverifier.verifier;

import static org.junit.jupiter.api.Assertions.*;

import de.teldenix.ushared.DateUtils;
import de.teldenix.ushared.data.ExtDateInterface;
import de.teldenix.ushared.data.KvkValidityPeriodInterface;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.text.ParseException;
import java.util.Date;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class VerifierDatesTest extends VerifierTestSupport {

	private final JTextField g = new JTextField();

	/**
	 * The end field is set before delegating, since a period verifier reads both fields when it
	 * runs.
	 */
	private Set<Message> at(String from, String to, Verifier v) {
		g.setText(to);
		return at(from, v);
	}

	/** Accepts dd.MM.yyyy dates and "00" for an unknown day or month. */
	private static final ExtDateInterface EXT = new ExtDateInterface() {
		public boolean isLegalDate(String date) {
			try {
				DateUtils.parseSDF(date.replace("00.", "01."));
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
	};

	/** Reads a card's validity written as "MMyy", the year being its only value. */
	private static class Validity implements KvkValidityPeriodInterface {
		private final int year;

		Validity(int year) {
			this.year = year;
		}

		/**
		 * Only a month 01 to 12 followed by two digits matches; "1225" gives the year 2000 + 25 =
		 * 2025, while "1325" gives null because 13 is no month.
		 */
		public KvkValidityPeriodInterface parseLongString(String s) {
			return s.matches("(0[1-9]|1[0-2])\\d\\d") ? new Validity(2000 + Integer.parseInt(s.substring(2))) : null;
		}

		public int getYear() {
			return year;
		}
	}

	/** Each date/time verifier: a valid value, a bad value and an empty field. */
	@Test
	void dateAndTimeVerifiers() {
		Verifier v = new ExtDateVerifier(f, "M", EXT);
		assertNull(at("00.05.2024", v));
		// The extended date check reports a warning, not an error, both for 31.02.2024 and for an
		// empty field.
		assertEquals(Set.of(new Message(MessageType.WARNING, "M")), at("31.02.2024", v));
		assertEquals(Set.of(new Message(MessageType.WARNING, "M")), at("", v));
		v = new TimeVerifier(f, "M");
		// Spaces around the time and a one-digit hour are accepted, while 24:00 is outside the
		// day.
		assertNull(at(" 7:05 ", v));
		assertEquals(e("M"), at("24:00", v));
		assertEquals(e("M"), at("", v));
		v = new TimePeriodVerifier(f, g, "M");
		assertNull(at("08:00", "09:30", v));
		assertEquals(e("M"), at("08:00", "9:60", v));
		// An empty start is an error even when the end is valid.
		assertEquals(e("M"), at("", "09:30", v));
		v = new KvkValidityPeriodVerifier(f, "M", new Validity(0));
		assertNull(at("1225", v));
		assertEquals(e("M"), at("1325", v));
		// A blank validity field passes.
		assertNull(at(" ", v));
	}

	/** Fault: equal start and end gave the "new day" warning instead of the zero-length error. */
	@Test
	void timePeriodOfZeroLengthIsAnError() {
		TimePeriodVerifier v = new TimePeriodVerifier(f, g, "M");
		// Equal start and end are an error, an end earlier than the start is only a warning that
		// the end falls on a new day, and one minute of length passes.
		assertEquals(e("M"), at("08:00", "08:00", v));
		assertEquals(Set.of(new Message(MessageType.WARNING, "Das Ende der OP ist an einem neuen Tag!")),
				at("22:00", "06:00", v));
		assertNull(at("7:59", "08:00", v));
	}

	@Test
	void skipsAndSources() {
		TimePeriodVerifier p = new TimePeriodVerifier(f, g, "M");
		g.setEditable(false);
		assertNull(at("08:00", "xx", p)); // end field read-only: only the start is checked
		f.setEnabled(false);
		// With the start field disabled the whole period check is skipped, even with both fields
		// holding "xx".
		assertNull(at("xx", p));
		assertNull(at("xx", new TimeVerifier(f, "M")));
		assertNull(at("xx", new ExtDateVerifier(f, "M", EXT)));

		JComboBox<String> cb = new JComboBox<>(new String[] { "23:59", "25:00" });
		TimeVerifier t = new TimeVerifier(cb, "M");
		// A JComboBox with items selects the first one by default, so "23:59" is checked at once.
		assertNull(t.check());
		cb.setSelectedIndex(1);
		assertEquals(e("M"), t.check());
		cb.setSelectedIndex(-1);
		// A combo box with no selection fails like an empty time.
		assertEquals(e("M"), t.check());
		// After switching the component the verifier reads the text field, which had to be enabled
		// again to be checked.
		t.setComponent(f); // from now on the text field is read
		f.setEnabled(true);
		assertNull(at("0:00", t));
	}

	@Test
	void kvkValidityFallsBackToDates() {
		KvkValidityPeriodVerifier v = new KvkValidityPeriodVerifier(f, "M", new Validity(0));
		// Full dates with or without dots are accepted as a validity; 31.02.2025 fails in both
		// forms because it is no real date.
		assertNull(at("31.12.2025", v));
		assertNull(at("31122025", v));
		assertEquals(e("M"), at("31.02.2025", v));
		assertEquals(e("M"), at("31022025", v));
		// Six digits match neither the four-digit form nor a full date.
		assertEquals(e("M"), at("311225", v));
	}
}

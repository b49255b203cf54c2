/*
 * Tests the numeric verifiers on the inherited text field f: integer and decimal ranges with fixed
 * or field-supplied bounds, a required or maximal number of decimal places, optional empty input,
 * warnings instead of errors, and a unit switch. Both comma and dot are accepted as separators in
 * several of them, and some bounds are read from other fields or enabled by a condition field, so
 * each case sets those fields first. A check yields null when it passes, otherwise the set of
 * messages.
 */
package de.teldenix.shared.inputverifier.verifier;

import static org.junit.jupiter.api.Assertions.*;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class VerifierNumbersTest extends VerifierTestSupport {

	/** Each number verifier: a valid value, a bad value and the empty or malformed mistake. */
	@Test
	void numberVerifiers() {
		// Both bounds are inclusive: 10 passes, 11 fails, and an empty field fails.
		Verifier v = new IntegerVerifier(f, "M", 1, 10);
		assertNull(at("10", v));
		assertEquals(e("M"), at("11", v));
		assertEquals(e("M"), at("", v));
		// The allowed maximum is read from another field, here "5".
		v = new IntegerInRangeVerifier(f, "M", new JTextField("5"));
		assertNull(at("5", v));
		assertEquals(e("M"), at("6", v));
		assertEquals(e("M"), at("x", v));
		v = new IntegerInRangeOrNullVerifier(f, "M", 1, 10);
		assertNull(at("3", v));
		assertEquals(e("M"), at("30", v));
		assertNull(at("", v));
		v = new NumberVerifier(f, "M");
		// A comma is accepted as a decimal separator, "3000000000" is refused, and an empty field
		// passes.
		assertNull(at("3,5", v));
		assertEquals(e("M"), at("3000000000", v));
		assertNull(at("", v));
		v = new DoubleVerifier(f, "M", 0, 2);
		assertNull(at("1,5", v));
		assertEquals(e("M"), at("2.5", v));
		assertEquals(e("M"), at("", v));
		// The first flag allows an empty field here; with false, as further down, empty input
		// fails.
		v = new IsDoubleVerifier(f, "M", true, 0, 2);
		assertNull(at("1.5", v));
		assertEquals(e("M"), at("2.5", v));
		assertNull(at("", v));
		v = new FloatVerifier(f, "M");
		assertNull(at("2,5", v));
		assertEquals(e("M"), at("x", v));
		assertNull(at("", v));
		v = new FloatInRangeOrNullVerifier(f, "M", 1, 5);
		assertNull(at("5", v));
		// The message is built from the upper bound, and 5 itself passes, so the bound is
		// inclusive.
		assertEquals(e("Der Wert muss kleiner als 5.0 sein!"), at("6", v));
		assertNull(at("", v));
		// Exactly two decimal places are needed: "1.5" fails though it lies in range.
		v = new DoubleWithVariableDecimalPositionsVerifier(f, "M", 0, 100, 2);
		assertNull(at("1.50", v));
		assertEquals(e("M"), at("150.00", v));
		assertEquals(e("M"), at("1.5", v));
		v = new DoubleWithVariDeciPositionOrNullVerifier(f, "M", 0, 100, 2);
		assertNull(at("1,50", v));
		assertEquals(e("M"), at("150.00", v));
		assertNull(at("", v));
		// Four separate messages cover empty input, no number, range and decimal places, chosen by
		// which rule fails first.
		v = new DoubleWithMaxVariableDecimalPositionsVerifier(f, "leer", "keine Zahl", "Bereich", "Stellen", 0, 100, 2);
		assertNull(at("1,25", v));
		assertEquals(e("Bereich"), at("101", v));
		assertEquals(e("leer"), at("", v));
		JComboBox<String> unit = new JComboBox<>(new String[] { "%", "mmol/mol" });
		// The bounds are 20 to 200 for mmol/mol and 4 to 15 for percent with one decimal place;
		// with "%" selected "6,5" passes, "16.0" is too large and "6" lacks the decimal.
		v = new HbA1cVerifier(f, "Prozent", "mmol", 20, 200, 4, 15, 1, unit);
		assertNull(at("6,5", v));
		assertEquals(e("Prozent"), at("16.0", v));
		assertEquals(e("Prozent"), at("6", v));
	}

	@Test
	void integerBoundsFromFieldsConditionAndEmpty() {
		JTextField min = new JTextField("3");
		JTextField max = new JTextField("7");
		// Bounds come from the fields "3" and "7" and are inclusive; the flag allows a blank
		// field.
		IntegerVerifier v = new IntegerVerifier(f, "M", min, max, true);
		assertNull(at("3", v));
		assertNull(at("7", v));
		assertEquals(e("M"), at("2", v));
		assertEquals(e("M"), at("8", v));
		assertNull(at(" ", v)); // empty allowed after trimming
		min.setVisible(false); // a hidden bound field lifts the bound
		assertNull(at("-50", v));
		max.setText("-1"); // a bound field that is not a plain number is an error
		assertEquals(e("M"), at("5", v));

		JTextField cond = new JTextField();
		// While the condition field is empty the range is not checked, so 99 passes; once it holds
		// text, 99 fails.
		v = new IntegerVerifier(f, "M", 1, 10, cond);
		assertNull(at("99", v));
		cond.setText("x");
		assertEquals(e("M"), at("99", v));
		f.setEnabled(false);
		// A disabled field is skipped.
		assertNull(v.check());

		// the OrNull variant accepts an empty field even while disabled, but spaces are no number
		assertNull(at("", new IntegerInRangeOrNullVerifier(f, "M", 1, 10)));
		f.setEnabled(true);
		assertEquals(e("M"), at(" ", new IntegerInRangeOrNullVerifier(f, "M", 1, 10)));

		JTextField range = new JTextField("x");
		cond.setText("");
		// The range comes from a field holding "x", which only matters once the condition field is
		// filled.
		IntegerInRangeVerifier r = new IntegerInRangeVerifier(f, "M", range, cond);
		assertNull(at("1", r));
		cond.setText("x");
		assertEquals(e("M"), at("1", r)); // unparsable range field
	}

	@Test
	void numberAndFloatRules() {
		// With true an empty field is an error; "1.2.3" is no number, but a negative value passes.
		NumberVerifier n = new NumberVerifier(f, "M", true);
		assertEquals(e("M"), at("", n));
		assertEquals(e("M"), at("1.2.3", n));
		assertNull(at("-7", n));
		// A single space is refused, though an empty field passes with this constructor.
		assertEquals(e("M"), at(" ", new NumberVerifier(f, "M")));

		FloatVerifier fl = new FloatVerifier(f, "M", 1f, 5f);
		// The message is built from the lower bound, and 1 itself passes, so the bound is
		// inclusive.
		assertEquals(e("Der Wert muss größer als 1.0 sein!"), at("0,5", fl));
		assertNull(at("1", fl));
		f.setEditable(false);
		assertNull(at("x", fl));
		f.setEditable(true);
	}

	@Test
	void doubleRangeWarningsAndParsing() {
		// The last flag turns a range failure into a warning, while text that is no number stays
		// an error; the first flag allows empty input.
		DoubleVerifier w = new DoubleVerifier(f, "M", false, 0, 2, true);
		assertEquals(Set.of(new Message(MessageType.WARNING, "M")), at("3", w));
		assertEquals(e("M"), at("abc", w)); // not a number stays an error
		assertNull(at("", new DoubleVerifier(f, "M", true, 0, 2)));

		IsDoubleVerifier d = new IsDoubleVerifier(f, "M", false, 0, 2);
		// This check needs a decimal separator, so a whole number fails.
		assertEquals(e("M"), at("1", d)); // without a separator
		assertEquals(e("M"), at("1.2.3", d));
		assertEquals(e("M"), at("", d));
		assertNull(at("0,5", d));
	}

	@Test
	void decimalPositions() {
		DoubleWithVariableDecimalPositionsVerifier v = new DoubleWithVariableDecimalPositionsVerifier(f, "max", "min",
				"null", "double", 0, 100, 1);
		assertNull(at("5,5", v));
		assertNull(at("0", v));
		// With one decimal place the range is reported first: 150.25 gives "max" and -1.25 gives
		// "min" despite two decimals, while 5 within range gives "double" and 0 passes.
		assertEquals(Set.of(new Message(MessageType.ERROR, "max")), at("150.25", v));
		assertEquals(e("min"), at("-1.25", v));
		assertEquals(e("double"), at("5", v));
		v = new DoubleWithVariableDecimalPositionsVerifier(f, "max", "min", "null", "double", 0, 100, 2);
		assertEquals(e("max"), at("150.00", v)); // the range counts when the decimals match
		assertEquals(e("min"), at("-1.00", v));
		assertNull(at("50.00", v));
		assertEquals(e("null"), at("a.b", v)); // no NumberFormatException
		// The added flag allows an empty field.
		v = new DoubleWithVariableDecimalPositionsVerifier(f, "max", "min", "null", "double", true, 0, 100, 2);
		assertNull(at("", v));
		v = new DoubleWithVariableDecimalPositionsVerifier(f, "M", true, 0, 100, 2);
		assertNull(at("", v));
		// With a single message both three decimals and too few decimals fail.
		assertEquals(e("M"), at("1.505", v));
		assertEquals(e("M"), at("1,5", v));

		DoubleWithMaxVariableDecimalPositionsVerifier m = new DoubleWithMaxVariableDecimalPositionsVerifier(f, "leer",
				"keine Zahl", "Bereich", "Stellen", 0, 100, 2, true);
		assertNull(at("", m));
		assertEquals(e("keine Zahl"), at("x", m));
		assertEquals(e("Stellen"), at("1,234", m));
		assertNull(at("7", m));
	}

	/** Fault: the allowEmpty constructor put the message into the wrong slot of the parent. */
	@Test
	void orNullDecimalVerifierWithAllowEmptyChecksRangeAndMessage() {
		// One message covers both the range and the decimal count here, and the flag allows empty
		// input.
		DoubleWithVariDeciPositionOrNullVerifier v = new DoubleWithVariDeciPositionOrNullVerifier(f, "0 bis 100, 2 Stellen",
				true, 0, 100, 2);
		assertEquals(e("0 bis 100, 2 Stellen"), at("150.00", v));
		assertEquals(e("0 bis 100, 2 Stellen"), at("1.5", v));
		assertNull(at("99.99", v));
		assertNull(at("", v));
	}

	@Test
	void hba1cUnits() {
		JComboBox<String> unit = new JComboBox<>(new String[] { "%", "mmol/mol" });
		HbA1cVerifier v = new HbA1cVerifier(f, "Prozent", "mmol", 20, 200, 4, 15, 1, unit);
		// In percent mode exactly one decimal is needed, so "6.50" fails as well as 3.9 below the
		// bound 4.
		assertEquals(e("Prozent"), at("6.50", v));
		assertEquals(e("Prozent"), at("3.9", v));
		assertNull(at("15.0", v));
		assertNull(at("0", v));
		unit.setSelectedItem("mmol/mol");
		// In mmol/mol mode whole numbers are expected: "6.5" fails, 201 is above 200, and a
		// leading space is refused.
		assertNull(at("48", v));
		assertEquals(e("mmol"), at("6.5", v));
		assertEquals(e("mmol"), at("201", v));
		assertEquals(e("mmol"), at(" 48", v));
		assertNull(at("x", new HbA1cVerifier(f, null, "mmol", 20, 200, 4, 15, 1, unit)));
	}

	@Test
	void disabledCheckIsSkippedButCheckOnlyStillValidates() {
		IntegerVerifier v = new IntegerVerifier(f, "M", 1, 10);
		f.setText("x");
		v.enableCheck(false);
		// With the check switched off, check returns null, but checkOnly still judges the text and
		// finds "x" invalid.
		assertNull(v.check());
		assertFalse(v.checkOnly());
		v.enableCheck(true);
		assertEquals(e("M"), v.check());
		f.setText("5");
		assertTrue(v.checkOnly());
	}
}

/*
 * Tests verifiers for numbers and codes whose rules depend on position and on other fields:
 * five-digit numbers with a region prefix, nine-digit numbers checked against known ones,
 * separated lists of such numbers, slash-separated check numbers, a status field tied to a second
 * field, and diagnosis codes tied to a radio button. Each check yields null when it passes,
 * otherwise a set of messages, often built from the rejected value.
 */
package de.teldenix.shared.inputverifier.verifier;

import static org.junit.jupiter.api.Assertions.*;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class VerifierMedicalTest extends VerifierTestSupport {

	/**
	 * This text is expected when the leading digits of a nine-digit number give no region, as for
	 * "001234567" or "1x1234567".
	 */
	private static final String REGION = "Die KV-Regionen der BSNR konnte nicht ermittelt werden.";

	/** Each medical number verifier: a valid value, a bad value and a too-short or empty number. */
	@Test
	void medicalNumberVerifiers() {
		Verifier v = new VKNRVerifier(f, "Format", "KV");
		// "12345" has the right form but fails the region check with the second message, while
		// four digits fail the form with the first.
		assertNull(at("38123", v));
		assertEquals(e("KV"), at("12345", v));
		assertEquals(e("Format"), at("3812", v));
		v = new DoctorsNumberVerifier(f, Set.of(381234567), "M", true);
		assertNull(at("711234567", v));
		// The duplicate message repeats the number found in the set of existing ones; eight digits
		// give the general message.
		assertEquals(e("Die Nummer 381234567 existiert bereits!"), at("381234567", v));
		assertEquals(e("M"), at("71123456", v));
		// Entries are split at ";" and trimmed, so "123456789; 987654321" passes; an empty field
		// still yields one empty entry, named in the message.
		v = new DoctorNumberListVerifier(false, f, ";");
		assertNull(at("123456789; 987654321", v));
		assertEquals(e("Die LANR '12345678x' ist keine gültige LANR."), at("123456789;12345678x", v));
		assertEquals(e("Die LANR '' ist keine gültige LANR."), at("", v));
		v = new KBVPruefnummerVerifier(f, "M", false);
		assertNull(at("X/123/4567/89/01", v));
		assertEquals(e("M"), at("Y/123/4567/89/01", v));
		assertEquals(e("M"), at("X/123", v));
		JTextField ext = new JTextField("6");
		// With "6" in the second field the status needs four characters with positions 2 to 4 all
		// '0', so "1000" passes and "1001" fails.
		v = new InsuranceDataStateVerifier(f, ext);
		assertNull(at("1000", v));
		assertEquals(e("Die Stellen 2-4 des Versichertenstatus müssen '0' sein."), at("1001", v));
		assertEquals(e("Der Versichertenstatus muss 4-stellig bzw. Versichertenart 1-stellig sein."), at("", v));
		JRadioButton acute = new JRadioButton();
		v = new DiagnosisTypeVerifier(f, acute);
		assertNull(at("A01.1", v));
		// "UUU" is refused while the radio button is unselected and accepted once it is selected.
		assertEquals(e("Der Ersatzwert UUU darf nicht als Dauerdiagnose verwendet werden."), at("UUU", v));
		acute.setSelected(true);
		assertNull(at("UUU", v));
	}

	/** Fault: a valid code gave an empty set instead of null, so checkOnly called it invalid. */
	@Test
	void validDiagnosisPassesCheckOnly() {
		DiagnosisTypeVerifier v = new DiagnosisTypeVerifier(f, new JRadioButton());
		f.setText("A01.1");
		// checkOnly answers true for a valid code and false for a refused one.
		assertTrue(v.checkOnly());
		f.setText("UUU");
		assertFalse(v.checkOnly());
	}

	@Test
	void regionsThroughKvRegion() {
		VKNRVerifier v = new VKNRVerifier(f, "Format", "KV");
		assertEquals(e("KV"), at("00123", v)); // 00 is no region
		assertEquals(e("Format"), at("38a23", v));
		assertEquals(e("KV"), at("-1234", v));
		// Surrounding spaces are trimmed, and a prefix other than "00" passes the region check
		// here.
		assertNull(at(" 01999 ", v));
		f.setEditable(false);
		// A field that cannot be edited is skipped whatever it holds.
		assertNull(at("x", v));
		f.setEditable(true);

		// A null set of existing numbers is accepted; with the region check on, the region is
		// checked before the general form.
		DoctorsNumberVerifier d = new DoctorsNumberVerifier(f, null, "M", true);
		assertEquals(e(REGION), at("001234567", d));
		assertEquals(e(REGION), at("1x1234567", d));
		assertEquals(e("M"), at("98123456x", d));
		assertNull(at("981234567", d));
		DoctorsNumberVerifier noRegion = new DoctorsNumberVerifier(f, new HashSet<>(), "M", false);
		// With the last argument false no region check runs, so "001234567" passes until the set
		// changes.
		assertNull(at("001234567", noRegion));
		noRegion.doctorNumbersChanges(Set.of(1234567));
		// The text is compared as a number, so "001234567" matches the stored 1234567 once leading
		// zeros are dropped.
		assertEquals(e("Die Nummer 1234567 existiert bereits!"), at("001234567", noRegion));
		f.setVisible(false);
		// A hidden field is skipped even when it is empty.
		assertNull(at("", noRegion));
		f.setVisible(true);

		// With true the entries are named BSNR in the messages, checked for their region, and
		// repeated entries give a warning rather than an error.
		DoctorNumberListVerifier list = new DoctorNumberListVerifier(true, f, ",");
		assertNull(at("381234567,711234567", list));
		assertEquals(Set.of(new Message(MessageType.WARNING, "Die BSNR '381234567' wurde mehrfach eingegeben.")),
				at("381234567, 381234567", list));
		assertEquals(e("Die KV-Regionen der BSNR '121234567' konnte nicht ermittelt werden."), at("381234567,121234567", list));
		assertEquals(e("Die BSNR '-12345678' ist keine gültige BSNR."), at("-12345678", list));
	}

	@Test
	void pruefnummerAndInsuranceState() {
		KBVPruefnummerVerifier k = new KBVPruefnummerVerifier(f, "M", true);
		// With true an empty field passes, but a single space is not treated as empty.
		assertNull(at("", k));
		assertEquals(e("M"), at(" ", k));
		assertEquals(e("M"), at("Z/123/4567/89/01", k));
		f.setVisible(false);
		assertNull(at("x", k));
		f.setVisible(true);

		JTextField ext = new JTextField("5");
		InsuranceDataStateVerifier s = new InsuranceDataStateVerifier(f, ext);
		assertNull(at("1001", s)); // only extensions 6, 7 and 8 need 000
		// " 3 " is trimmed to a one-digit value, which the status check accepts with extension
		// "5".
		assertNull(at(" 3 ", s));
		ext.setText("8");
		assertEquals(e("Die Stellen 2-4 des Versichertenstatus müssen '0' sein."), at("3100", s));
		// Five characters are neither the four-digit nor the one-digit form.
		assertEquals(e("Der Versichertenstatus muss 4-stellig bzw. Versichertenart 1-stellig sein."), at("10000", s));
		f.setEnabled(false);
		// A disabled field is skipped even when empty.
		assertNull(at("", s));
	}
}

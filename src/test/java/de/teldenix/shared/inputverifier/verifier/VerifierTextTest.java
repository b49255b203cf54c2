/*
 * Checks the text verifiers by putting text into a field and calling check(). A null result means
 * the input passes. A failure comes back as a set with one Message, which e() builds for errors.
 * The first test takes each verifier through a passing value, a failing value and the empty or
 * too-short case. The later tests cover the edge rules: editable and enabled state, whitespace,
 * constraint labels, case, trimming, length bounds and the multi-line stamp. JUnit makes a new
 * instance for each test method, so each method starts with a fresh field, but within one method
 * the text and state carry over from step to step.
 */
package de.teldenix.shared.inputverifier.verifier;

import static org.junit.jupiter.api.Assertions.*;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.junit.jupiter.api.Test;

class VerifierTextTest extends VerifierTestSupport {

	/** Each text verifier: a valid value, a bad value and the empty or too-short mistake. */
	@Test
	void textVerifiers() {
		// Three spaces fail, so blank text counts as empty here.
		Verifier v = new NotEmptyVerifier(f, "M");
		assertNull(at("x", v));
		assertEquals(e("M"), at("   ", v));
		JTextField g = new JTextField();
		// Only f gets text and g stays empty, yet "x" passes, so one filled field is enough.
		v = new NotAllEmptyVerifier("M", f, g);
		assertNull(at("x", v));
		assertEquals(e("M"), at("", v));
		// Both bounds are inclusive: five characters pass, while six and two fail with the single
		// message.
		v = new LengthVerifier(f, "M", 3, 5);
		assertNull(at("abcde", v));
		assertEquals(e("M"), at("abcdef", v));
		assertEquals(e("M"), at("ab", v));
		// The first set holds the taken ids and the second excludes none, so "AB" is taken, "A" is
		// under the minimum of 2, and "ABC" passes.
		v = new LenghtAndIDExistVerifier(f, "kurz", "lang", "vergeben", 2, 4, Set.of("AB"), Set.of());
		assertNull(at("ABC", v));
		assertEquals(e("vergeben"), at("AB", v));
		assertEquals(e("kurz"), at("A", v));
		// The bounds are five and eight characters: nine digits give the too-long message and two
		// give the too-short one.
		v = new CasenumberVerifier(f, "kurz", "lang", 5, 8);
		assertNull(at("12345", v));
		assertEquals(e("lang"), at("123456789", v));
		assertEquals(e("kurz"), at("12", v));
		// " 01234A " passes with its surrounding spaces, while "01234AB" and the empty text both
		// fail.
		v = new RegExVerifier(f, RegExVerifier.EBM_REGEX, "M");
		assertNull(at(" 01234A ", v));
		assertEquals(e("M"), at("01234AB", v));
		assertEquals(e("M"), at("", v));
		// Unlike RegExVerifier, blank text passes here; any other text must match the pattern.
		v = new EmptyRegExVerifier(f, "\\d+", "M");
		assertNull(at("12", v));
		assertEquals(e("M"), at("1a", v));
		assertNull(at(" ", v));
		// With false, an empty address is an error; with true, as in
		// emptinessSkipsAndMessageTypes, empty text passes.
		v = new EmailVerifier(f, false, "M");
		assertNull(at("a@b.de", v));
		assertEquals(e("M"), at("ab.de", v));
		assertEquals(e("M"), at("", v));
		// The umlaut in "Müller" fails, the spelled-out form passes, and empty text passes.
		v = new UmlautVerifier("M", f);
		assertNull(at("Mueller", v));
		assertEquals(e("M"), at("Müller", v));
		assertNull(at("", v));
		// With true, " admin " clashes with "Admin", so case and surrounding spaces are ignored;
		// blank input gets the required-field message.
		v = new UsernameVerifier(f, Set.of("Admin"), true);
		assertNull(at("neu", v));
		assertEquals(e("Ein Nutzer dieses Namens existiert bereits."), at(" admin ", v));
		assertEquals(e("Geben Sie bitte einen Nutzernamen ein (Pflichtfeld)."), at(" ", v));
		JPasswordField p1 = new JPasswordField("geheim"), p2 = new JPasswordField("geheim");
		v = new PasswordVerifier(p1, p2);
		assertNull(v.check());
		p2.setText("geheim1");
		assertEquals(e("Die beiden eingegebenen Passwörter unterscheiden sich."), v.check());
		// " A " is found in the list, so the text is trimmed before the lookup; empty text gets
		// the second message.
		v = new NotInListVerifier(f, "vorhanden", "leer", List.of("A", "B"), false);
		assertNull(at("C", v));
		assertEquals(e("vorhanden"), at(" A ", v));
		assertEquals(e("leer"), at("", v));
		// With true, a space and an umlaut in the title are allowed and "ANFANG" clashes with
		// "Anfang" regardless of case; null keeps the built-in duplicate message.
		v = new JumpMarkTitleVerifier(f, Set.of("Anfang"), true, null);
		assertNull(at("Übersicht 2", v));
		assertEquals(e("Eine Sprungmarke mit diesem Namen existiert bereits."), at("ANFANG", v));
		assertEquals(e("Geben Sie bitte einen Titel ein (Pflichtfeld)."), at("", v));
		// "GDT12345" has eight characters and passes, nine fail, and whitespace-only text passes.
		v = new GdtFileNameVerifier(f, "M", new JLabel());
		assertNull(at("GDT12345", v));
		assertEquals(e("M"), at("GDT123456", v));
		assertNull(at("  ", v));
		// The first area is measured against a size limit: 252 characters fail. The lines of the
		// second area are checked in regexUmlautAndStampRules.
		JTextArea stamp = new JTextArea("Dr. Muster"), filled = new JTextArea("Dr. Muster\nStraße 1");
		v = new StampVerifier(stamp, filled);
		assertNull(v.check());
		stamp.setText(StringUtils.repeat('x', 252));
		assertEquals(e("Der von Ihnen angelegte Arztstempel ist zu groß!"), v.check());
	}

	/** Fault: the constructor did not keep the field, so every length passed. */
	@Test
	void casenumberChecksItsField() {
		// A maximum of -1 sets no upper limit, so twelve digits pass; once the field is not
		// editable, even two digits pass.
		CasenumberVerifier v = new CasenumberVerifier(f, "kurz", "lang", 5, -1);
		assertEquals(e("kurz"), at("12", v));
		assertNull(at("123456789012", v));
		f.setEditable(false);
		assertNull(at("12", v));
	}

	@Test
	void emptinessSkipsAndMessageTypes() {
		// Passing a MessageType reports that type instead of ERROR.
		assertEquals(Set.of(new Message(MessageType.WARNING, "M")), at("", new NotEmptyVerifier(f, "M", MessageType.WARNING)));
		// A non-editable field is skipped by default, and the true flag checks it anyway; a
		// disabled field is skipped even with true.
		f.setEditable(false);
		assertNull(at("", new NotEmptyVerifier(f, "M")));
		assertEquals(e("M"), at("", new NotEmptyVerifier(f, "M", true)));
		f.setEditable(true);
		f.setEnabled(false);
		assertNull(at("", new NotEmptyVerifier(f, "M", true)));
		// In a text area too, a space, a line break and a space count as empty.
		JTextArea area = new JTextArea(" \n ");
		assertEquals(e("M"), new NotEmptyVerifier(area, "M").check());

		JTextField g = new JTextField();
		JLabel constrain = new JLabel();
		// Emptiness is checked only while the constraint label is disabled.
		NotAllEmptyVerifier all = new NotAllEmptyVerifier(new JTextField[] { f, g }, "M", constrain);
		assertNull(at("", all)); // constraint label enabled: no check
		constrain.setEnabled(false);
		assertEquals(e("M"), at("", all)); // f disabled, g enabled
		// Hiding g does not take it out of the check.
		g.setVisible(false);
		g.setText(" ");
		assertNull(at("", all)); // whitespace counts as filled

		// g still holds one space, which is neither empty nor a valid address.
		EmailVerifier mail = new EmailVerifier(g, true, "M");
		assertEquals(e("M"), mail.check()); // spaces are not empty
		g.setText("");
		assertNull(mail.check());
	}

	@Test
	void lengthRules() {
		// With the trailing true, only the truly empty string is exempt: one space is not trimmed
		// away and falls under the minimum of 2.
		LengthVerifier v = new LengthVerifier(f, "min", "max", 2, 4, true);
		assertNull(at("", v));
		assertEquals(e("min"), at(" ", v));
		assertEquals(e("max"), at("abcde", v));
		// A maximum of -1 leaves no upper bound.
		assertNull(at("abcde", new LengthVerifier(f, "min", 2, -1)));
		JTextArea area = new JTextArea("a");
		// "a" is under the minimum and gets the single message; disabling the area skips the
		// check.
		LengthVerifier a = new LengthVerifier(area, "min", 2, 4, false);
		assertEquals(e("min"), a.check());
		area.setText("abcde");
		assertEquals(e("min"), a.check()); // the min message also serves as max message
		area.setEnabled(false);
		assertNull(a.check());

		// The first set lists the taken ids and the second the ids this record may keep, so "CD",
		// which is in both, passes.
		LenghtAndIDExistVerifier ids = new LenghtAndIDExistVerifier(f, "kurz", "lang", "vergeben", 2, 4, Set.of("AB", "CD"),
				Set.of("CD"));
		assertNull(at("CD", ids)); // the record's own id
		assertNull(at("AB ", ids)); // untrimmed text is another id
		// "ABCDE" is longer than the maximum of 4.
		assertEquals(e("lang"), at("ABCDE", ids));
	}

	@Test
	void listAndNameRules() {
		// With this constructor, lower-case input matches upper-case entries, empty text still
		// reaches the list lookup, and a disabled field is not checked.
		NotInListVerifier v = new NotInListVerifier(f, "vorhanden", "leer", Set.of("ABC", ""), true, true, true);
		assertEquals(e("vorhanden"), at("abc", v)); // upper case is looked up too
		assertEquals(e("vorhanden"), at("", v)); // empty allowed, but listed
		f.setEnabled(false);
		assertNull(at("ABC", v));
		f.setEnabled(true);
		// The list comes before the length rule: "ABCDEFG" is listed and gets the duplicate
		// message despite its seven characters, while the unlisted "ABCDEF" exceeds 5 and gets the
		// too-long message.
		NotInListVerifier len = new NotInListVerifier(f, "vorhanden", "leer", "zu lang", Set.of("ABCDEFG"), true, 5);
		assertEquals(e("zu lang"), at("ABCDEF", len));
		assertEquals(e("vorhanden"), at("ABCDEFG", len));
		// In this form, "abc" does not match the listed "ABC".
		assertNull(at("abc", new NotInListVerifier(f, "vorhanden", "leer", Set.of("ABC"), false)));

		// With false, the name clash is case-sensitive.
		UsernameVerifier user = new UsernameVerifier(f, Set.of("Admin"), false);
		assertNull(at("admin", user));
		assertEquals(e("Ein Nutzer dieses Namens existiert bereits."), at("Admin", user));

		// With false, only [a-zA-Z_0-9] is allowed, the clash check is case-sensitive, and the
		// given message replaces the built-in one.
		JumpMarkTitleVerifier jm = new JumpMarkTitleVerifier(f, Set.of("Anfang"), false, "doppelt");
		assertEquals(e("Folgende Zeichen sind für den Titel erlaubt: [a-zA-Z_0-9]."), at("a-b", jm));
		assertNull(at("anfang", jm));
		assertEquals(e("doppelt"), at("Anfang", jm));
		// A non-editable field skips even the required-title check.
		f.setEditable(false);
		assertNull(at("", jm));
		f.setEditable(true);

		// A dot and an umlaut are rejected, and surrounding spaces do not make a name invalid.
		GdtFileNameVerifier gdt = new GdtFileNameVerifier(f, "M", new JLabel());
		assertEquals(e("M"), at("GDT.DAT", gdt));
		assertEquals(e("M"), at("Ä", gdt));
		assertNull(at(" ABC ", gdt));
		// isValidName rejects the empty string, though check() lets blank text pass.
		assertTrue(GdtFileNameVerifier.isValidName("a1"));
		assertFalse(GdtFileNameVerifier.isValidName(""));
	}

	@Test
	void regexUmlautAndStampRules() {
		// Unlike EBM_REGEX, CODE_ALPHANUM_REGEX lets empty text pass; a space inside the text
		// fails.
		RegExVerifier code = new RegExVerifier(f, RegExVerifier.CODE_ALPHANUM_REGEX, "M");
		assertNull(at("", code));
		assertEquals(e("M"), at("a b", code));
		EmptyRegExVerifier part = new EmptyRegExVerifier(f, "\\d", "M");
		assertEquals(e("M"), at("a1", part)); // the whole text must match
		// EmptyRegExVerifier still checks a disabled field, while UmlautVerifier skips it.
		f.setEnabled(false);
		assertEquals(e("M"), at("a1", part));
		assertNull(at("ß", new UmlautVerifier("M", f)));
		f.setEnabled(true);
		// With several fields, an umlaut or ß in any one of them fails the check, even though f
		// holds only "abc".
		JTextField g = new JTextField("Straße");
		assertEquals(e("M"), at("abc", new UmlautVerifier("M", f, g)));

		JTextArea stamp = new JTextArea(StringUtils.repeat('x', 251));
		JTextArea filled = new JTextArea("kurz\n" + StringUtils.repeat('y', 35) + "\n" + StringUtils.repeat('z', 40));
		assertEquals(Set.of(new Message(MessageType.WARNING,
				"Zeile 2 des Arztstempels ist besonders lang und wird uU nicht in allen Vorlagen vollständig angezeigt.")),
				new StampVerifier(stamp, filled).check());
		filled.setText(StringUtils.repeat('y', 34));
		assertNull(new StampVerifier(stamp, filled).check());
	}
}

/*
 * Tests verifiers for choices made in Swing controls: combo box and list selections, groups of
 * check boxes and radio buttons, a value whose rule follows the selected radio button, the size of
 * a list, and a count that belongs to a tick box. Each check reads the controls at the moment it
 * runs, so the tests change a control and check again. Disabled, hidden or read-only controls are
 * often skipped, but not in every verifier, as the second test shows.
 */
package de.teldenix.shared.inputverifier.verifier;

import static org.junit.jupiter.api.Assertions.*;


import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class VerifierSelectionsTest extends VerifierTestSupport {

	/** Each selection verifier: a valid choice, a wrong one and no choice at all. */
	@Test
	void selectionVerifiers() {
		JComboBox<String> cb = new JComboBox<>(new String[] { "a", "b" });
		Verifier v = new ItemSelectedVerifier(cb, "M");
		// A JComboBox with items selects the first one by default, so the check passes until the
		// selection is removed.
		assertNull(v.check());
		cb.setSelectedIndex(-1);
		assertEquals(e("M"), v.check());

		JList<String> list = new JList<>(new String[] { "a", "b" });
		v = new GenericItemSelectedVerifier(new ItemSelector<String>() {
			public boolean isVisible() {
				return list.isVisible();
			}

			public boolean isEnabled() {
				return list.isEnabled();
			}

			public String getSelectedItem() {
				return list.getSelectedValue();
			}

			public JComponent getComponent() {
				return list;
			}
		}, "M");
		assertEquals(e("M"), v.check());
		list.setSelectedIndex(1);
		assertNull(v.check());
		// The component returned by the selector is listed first among the verifier's listeners.
		assertSame(list, v.getListeners()[0]);

		JCheckBox c1 = new JCheckBox(), c2 = new JCheckBox(), c3 = new JCheckBox();
		// One selected box among those given is enough.
		v = new ItemCheckedVerifier("M", c1, c2);
		assertEquals(e("M"), v.check());
		c2.setSelected(true);
		assertNull(v.check());
		v = new CheckBoxGroupVerifier(new JCheckBox[] { c3, c1 }, "M");
		assertEquals(e("M"), v.check());
		c1.setSelected(true);
		assertNull(v.check());

		JRadioButton r1 = new JRadioButton(), r2 = new JRadioButton();
		v = new RadioBtnSelectedVerifier(r1, r2, "M");
		assertEquals(e("M"), v.check());
		r2.setSelected(true);
		assertNull(v.check());
		v = new RadioButtonGroupVerifier(new AbstractButton[] { r1, r2 }, "M");
		// r2 is still selected from the check above, so the group passes until it is cleared.
		assertNull(v.check());
		r2.setSelected(false);
		assertEquals(e("M"), v.check());

		JTextField f = new JTextField("5");
		// With r1 selected the whole-number rule 0 to 10 applies, so "5.5" and an empty field fail
		// with its message; the last flag false forbids empty input.
		v = new ValidInDependsOfSelectedRdBtnVerifier(f, r1, r2, "ganz", "dezimal", 0, 10, 0, 100, false);
		r1.setSelected(true);
		assertNull(v.check());
		f.setText("5.5");
		assertEquals(e("ganz"), v.check());
		f.setText("");
		assertEquals(e("ganz"), v.check());

		List<String> items = new ArrayList<>(List.of("a"));
		// Between 1 and 2 items are allowed, and the list is read when checking, so clearing it
		// afterwards makes the check fail.
		v = new ListSizeVerifier<>("M", items, 1, 2);
		assertNull(v.check());
		items.clear();
		assertEquals(e("M"), v.check());

		JCheckBox feature = new JCheckBox();
		JTextField count = new JTextField();
		// An unticked box with an empty count passes, a count without the tick fails, and a ticked
		// box needs a count.
		v = new FeatureCountVerifier(feature, count, "M", 1, 5);
		assertNull(v.check());
		count.setText("3");
		assertEquals(e("M"), v.check()); // a count needs the ticked box
		feature.setSelected(true);
		assertNull(v.check());
		count.setText("");
		assertEquals(e("M"), v.check());
	}

	@Test
	void disabledAndHiddenChoices() {
		JComboBox<String> cb = new JComboBox<>();
		ItemSelectedVerifier i = new ItemSelectedVerifier(cb, "M");
		cb.setEnabled(false);
		// A disabled combo box is skipped even with no items to choose from.
		assertNull(i.check());

		JCheckBox c1 = new JCheckBox(), c2 = new JCheckBox();
		ItemCheckedVerifier checked = new ItemCheckedVerifier("M", c1, c2);
		c1.setEnabled(false);
		// One disabled box does not skip the check; only when all are disabled does it pass, and a
		// selected box counts even while disabled.
		assertEquals(e("M"), checked.check());
		c2.setEnabled(false);
		assertNull(checked.check()); // all disabled
		c2.setEnabled(true);
		c1.setSelected(true);
		assertNull(checked.check()); // a disabled selected box counts

		JRadioButton r1 = new JRadioButton(), r2 = new JRadioButton();
		RadioBtnSelectedVerifier rb = new RadioBtnSelectedVerifier(r1, r2, "M");
		r2.setVisible(false);
		// Hiding one of the two buttons makes the check pass with nothing selected.
		assertNull(rb.check());
		// A group without any buttons fails.
		assertEquals(e("M"), new RadioButtonGroupVerifier(new AbstractButton[0], "M").check());

		JCheckBox feature = new JCheckBox();
		JTextField count = new JTextField("9");
		FeatureCountVerifier fc = new FeatureCountVerifier(feature, count, "M", 1, 5);
		feature.setSelected(true);
		// With the box ticked 9 exceeds the bound 5, while " 5 " passes after trimming; an
		// unticked box with a blank count still fails.
		assertEquals(e("M"), fc.check());
		count.setText(" 5 ");
		assertNull(fc.check());
		feature.setSelected(false);
		count.setText(" ");
		assertEquals(e("M"), fc.check());
		count.setEditable(false);
		// A read-only count field is skipped.
		assertNull(fc.check());
	}

	@Test
	void valueRuleFollowsSelectedButton() {
		JRadioButton whole = new JRadioButton(), decimal = new JRadioButton();
		JTextField f = new JTextField();
		// The last flag allows an empty field; with the decimal button selected the range is 0 to
		// 100 with up to two decimals.
		ValidInDependsOfSelectedRdBtnVerifier v = new ValidInDependsOfSelectedRdBtnVerifier(f, whole, decimal, "ganz",
				"dezimal", 0, 10, 0, 100, true);
		decimal.setSelected(true);
		assertNull(v.check()); // empty allowed
		f.setText("5,55");
		assertNull(v.check());
		f.setText("5.555");
		// A third decimal gives a fixed message instead of the one for the decimal rule.
		assertEquals(e("Zulässige Anzahl der Dezimalstellen überschritten"), v.check());
		f.setText("101");
		assertEquals(e("dezimal"), v.check());
		f.setText("x");
		assertEquals(e("Numerische Eingabe wird erwartet."), v.check());
		f.setText("Nicht bestimmt");
		// The text "Nicht bestimmt" is accepted as it stands.
		assertNull(v.check());
		whole.setSelected(true);
		f.setText("11");
		// Switching to the whole-number button applies 0 to 10, so 11 fails while an empty field
		// passes.
		assertEquals(e("ganz"), v.check());
		f.setText("");
		assertNull(v.check());
	}

	@Test
	void listSizeBoundsAndSwitch() {
		ListSizeVerifier<String> v = new ListSizeVerifier<>("M", null, 1, 2);
		// A null list fails; listChanged replaces the list that is checked, so two items pass and
		// three exceed the bound 2.
		assertEquals(e("M"), v.check());
		v.listChanged(List.of("a", "b"));
		assertNull(v.check());
		v.listChanged(List.of("a", "b", "c"));
		assertEquals(e("M"), v.check());
		v.enableCheck(false);
		// With the check switched off, check returns null although three items remain.
		assertNull(v.check());
		assertTrue(v.checkOnly());
	}
}

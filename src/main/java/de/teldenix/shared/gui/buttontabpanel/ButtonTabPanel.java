/*
 * Shows a column of toggle buttons on the left and, to their right, a CardLayout stack with one
 * card per tab, so clicking a button switches the visible card. The tabs are sorted first. Then
 * one card and one button are built per tab in that order, both keyed by the tab title. Each
 * button's listener keeps exactly one button selected, scrolls it into view, calls onActivation on
 * the card if it implements OnActivationPanel, and then shows the card. The first button is
 * clicked at the end of construction.
 */
package de.teldenix.shared.gui.buttontabpanel;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.FormLayout;

import de.teldenix.shared.gui.HourglassHelperShared;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class ButtonTabPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private JPanel pMain;
	private JPanel pButtonPanel;
	private JPanel pHint;
	private final List<ButtonTab> tabList;
	private List<ComparableToggleButton> btnList;
	/**
	 * Shared by all buttons, so a click on the button that is already selected can be told apart
	 * from a switch to another tab.
	 */
	private ComparableToggleButton btnLastClicked = null;
	/**
	 * Maps a title to its card, but only for cards that want onActivation calls; a repeated title
	 * keeps only the last such card.
	 */
	private final Map<String, OnActivationPanel> titel2Panel = new HashMap<>();
	private JScrollPane scButton;
	private boolean scrollable;

	public ButtonTabPanel(List<ButtonTab> tabList,boolean scrollable) {
		this(tabList, null,scrollable);

		this.scrollable = scrollable;

	}

	public ButtonTabPanel(List<ButtonTab> tabList, JComponent hint,boolean scrollable) {
		// sort tab list
		Collections.sort(tabList);
		// Collections.sort reorders the caller's own list by ButtonTab's natural ordering, and the
		// buttons and cards follow this order.
		this.tabList = tabList;
		this.scrollable = scrollable;
		initComponents(hint);
	}

	private void initComponents(JComponent hint) {

		pMain = new JPanel(new CardLayout());
		for (ButtonTab bt : tabList) {
			// The title is the CardLayout name that actionPerformed later passes to show, so each
			// tab needs a distinct title.
			pMain.add(bt.getContent(), bt.getTitle());

			if (bt.getContent() instanceof OnActivationPanel) {
				titel2Panel.put(bt.getTitle(), (OnActivationPanel) bt.getContent());
			}
		}
		pMain.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));

		pHint = new JPanel(new BorderLayout());
		if (hint != null) {
			pHint.add(hint, BorderLayout.SOUTH);
		}
		pHint.add(pMain, BorderLayout.CENTER);

		// One column at preferred width; the builder adds a row for each appended button.
		FormLayout layout = new FormLayout("p", "");
		DefaultFormBuilder builder = new DefaultFormBuilder(layout);
		builder.border(Borders.DIALOG);

		btnList = new ArrayList<>();
		for (ButtonTab bt : tabList) {
			ComparableToggleButton btn = new ComparableToggleButton(bt.getTitle(), bt.getMnemonic());
			builder.append(btn);
			builder.nextLine();
			btnList.add(btn);
		}

		pButtonPanel = builder.getPanel();
		pButtonPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK),BorderFactory.createEmptyBorder(5, 5, 5, 5)));


		//scrollpane for button, because if all layers not fit, the button arent displayed
		//with scrollpane layer are scrollable
		scButton = new JScrollPane(pButtonPanel);

		// The scroll pane is built even when scrollable is false, because actionPerformed reads
		// its vertical scrollbar in both modes.
		scButton.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scButton.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		this.setLayout(new BorderLayout());
		// Adding pButtonPanel directly takes it out of the scroll pane's viewport, since a
		// component has only one parent.
		if(scrollable)
			add(scButton, BorderLayout.WEST);
		else
			add(pButtonPanel,BorderLayout.WEST);

		// The doClick that follows activates the first sorted tab; an empty tabList makes that
		// get(0) throw IndexOutOfBoundsException.
		add(pHint, BorderLayout.CENTER);

		// select first item
		btnList.get(0).doClick();
	}

	private class ComparableToggleButton extends JToggleButton implements ActionListener {

		private static final long serialVersionUID = 4331479360384075384L;
		private final String title;

		public ComparableToggleButton(String title, char mnemonic) {
			super(title);
			this.title = title;
			setMnemonic(mnemonic);
			this.addActionListener(this);
			setHorizontalAlignment(SwingConstants.LEFT);
		}

		@Override
		public void actionPerformed(ActionEvent e) {

			// A JToggleButton deselects itself when clicked again, so re-selecting it keeps the
			// active tab's button pressed.
			if (btnLastClicked == e.getSource()) {
				btnLastClicked.setSelected(true);
			}

			//if there is a scrollbar and the clicked button is not visible,
			//scroll it into view
			JScrollBar scrollBar = scButton.getVerticalScrollBar();
			if (e.getSource() instanceof ComparableToggleButton && scrollBar.isEnabled()){
				Rectangle rect = ((ComparableToggleButton)e.getSource()).getBounds();
				// Scrolls only when the clicked button lies partly or fully outside the visible
				// part of the button panel.
				if (!pButtonPanel.getVisibleRect().contains(rect)) {
					pButtonPanel.scrollRectToVisible(rect);
				}
			}

			CardLayout cl = (CardLayout) pMain.getLayout();

			// On Activation Call für betroffenes Panel
			OnActivationPanel panel = titel2Panel.get(title);
			// onActivation runs before show, so the card can refresh itself before it appears; an
			// exception from it ends this method before the card switches.
			HourglassHelperShared.showHourglass(pMain);

			if (panel != null) {
				panel.onActivation();
			}
			HourglassHelperShared.showDefaultCursor(pMain);
			cl.show(pMain, title);
			btnLastClicked = (ComparableToggleButton) e.getSource();
			// Clears every other button, leaving only the clicked one selected.
			for (JToggleButton jtb : btnList) {
				if (jtb != e.getSource()) {
					jtb.setSelected(false);
				}
			}
		}
	}
}

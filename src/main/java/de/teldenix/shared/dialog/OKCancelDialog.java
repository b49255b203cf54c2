/*
 * Builds the standard layout for TeldenixDialog: the caller's panel sits in pMain inside a scroll
 * pane, with the pInfo strip below and OK and Cancel on its right. The panel is checked for the
 * DisposeListener, PreOKCancelListener and DefaultFocusPanel hooks. The Cancel button, Escape and
 * the window's close button all go through cancelClicked, so the panel can veto any of them.
 */
package de.teldenix.shared.dialog;

import com.jidesoft.dialog.ButtonPanel;

import de.teldenix.ushared.i18n.UII18NBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

public class OKCancelDialog extends TeldenixDialog {
	private static final long serialVersionUID = 1L;
	private JButton btnCancel;

	public OKCancelDialog(Component parent, JPanel panel) {
		// initComponents has to run before the panel is added, because it is what creates pMain.
		super(parent);
		initComponents();
		pMain.add(panel, BorderLayout.CENTER);
		if (panel instanceof DisposeListener) {
			disposeListener = (DisposeListener) panel;
		}
		if (panel instanceof PreOKCancelListener) {
			preOKCancelListener = (PreOKCancelListener) panel;
		}
		if (panel instanceof DefaultFocusPanel) {
			focusPanel = (DefaultFocusPanel) panel;
		}
		// The close button does nothing on its own; the window listener routes it to
		// cancelClicked, so a veto keeps the dialog open.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent evt) {
				cancelClicked();
			}
		});
	}

	public OKCancelDialog(Component parent, JPanel panel, JPanel pInfo, String title, String okText) {
		this(parent, panel);
		setTitle(title);
		setOKButtonText(okText);
		// this.pInfo is the inherited strip; the argument fills its centre, beside the buttons on
		// the east side.
		this.pInfo.add(pInfo, BorderLayout.CENTER);
	}

	public OKCancelDialog(Component parent, JPanel panel, String title, String okText) {
		this(parent, panel);
		setTitle(title);
		setOKButtonText(okText);
	}

	public void setCancelButtonText(String text) {
		btnCancel.setText(text);
	}

	@Override
	protected JRootPane createRootPane() {
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		JRootPane rootPane = super.createRootPane();
		rootPane.registerKeyboardAction(new CancelListener(), stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		return rootPane;
	}

	private void initComponents() {
		pMain = new JPanel();
		// The default captions come from the localisation bundle; setCancelButtonText and
		// setOKButtonText replace them.
		btnCancel = new javax.swing.JButton(UII18NBundle.getInstance().getStringWithSetLocale("Allgemein.generated.18142963.text"));
		btnOK = new javax.swing.JButton(UII18NBundle.getInstance().getStringWithSetLocale("Allgemein.dialog.title.apply.text"));
		pMain.setLayout(new java.awt.BorderLayout());
		btnCancel.addActionListener(new CancelListener());
		btnOK.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				OKClicked();
			}
		});

		JPanel pLayout = new JPanel(new BorderLayout());
		pInfo = new JPanel(new BorderLayout());
		// pMain scrolls, and TeldenixDialog's resize handler sizes it to fill the viewport.
		sp = new JScrollPane(pMain);
		sp.setOpaque(false);
		sp.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
		pLayout.add(sp, BorderLayout.CENTER);
		pLayout.add(pInfo, BorderLayout.PAGE_END);
		ButtonPanel pButtons = new ButtonPanel();
		pButtons.setSizeConstraint(1);
		pButtons.add(btnOK, "ALTERNATIVE");
		pButtons.add(btnCancel, "ALTERNATIVE");
		pButtons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		pInfo.add(pButtons, BorderLayout.EAST);
		add(pLayout);
	}

	@Override
	public void setButtonVisible(ReturnStatus button, boolean visible) {
		switch (button) {
		case CANCEL:
			btnCancel.setVisible(visible);
			break;
		default:
			super.setButtonVisible(button, visible);
			break;
		}
	}

	@Override
	public boolean handleControlAndEnter() {
		// doClick fires the OK listener, so the veto in OKClicked still applies.
		btnOK.doClick();
		return true;
	}

	/**
	 * Shared by the Cancel button and the Escape binding.
	 */
	private class CancelListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent evt) {
			cancelClicked();
		}
	}
}

/*
 * Shows a caller's panel in a scrolling dialog with a single OK button, and lets the panel veto
 * closing through PreOKCancelListener. The OK button, Escape, Ctrl+Enter and the close box all
 * lead to OKClicked. OKClicked closes with OK only when no listener is set or preOKClick returns
 * true.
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
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

public class OKDialog extends TeldenixDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike OKCancelOtherDialog, closing the window here goes through OKClicked, so it counts as
     * confirming and can be vetoed.
     */
    private OKDialog(Component parent, JPanel panel) {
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
	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	addWindowListener(new WindowAdapter() {
	    @Override
	    public void windowClosing(WindowEvent evt) {
		OKClicked();
	    }
	});
    }

    public OKDialog(Component parent, JPanel panel, String title, String okText) {
	this(parent, panel);
	setTitle(title);
	setOKButtonText(okText);
    }

    /**
     * The extra panel sits in the centre of pInfo, to the left of the OK button placed east.
     */
    public OKDialog(Component parent, JPanel panel, JPanel pinfo, String title, String okText) {
	this(parent, panel);
	setTitle(title);
	setOKButtonText(okText);
	pInfo.add(pinfo, BorderLayout.CENTER);
    }

    /**
     * JDialog calls this during its own construction, before this class's fields exist, so a new
     * OKListener is created here.
     */
    @Override
    protected JRootPane createRootPane() {
	KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
	JRootPane rootPane = super.createRootPane();
	// Escape confirms, as this dialog has only an OK button
	rootPane.registerKeyboardAction(new OKListener(), stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

	return rootPane;
    }

    private void initComponents() {
	pMain = new JPanel();
	btnOK = new JButton(UII18NBundle.getInstance().getStringWithSetLocale("Allgemein.dialog.title.apply.text"));

	pMain.setLayout(new BorderLayout());

	btnOK.addActionListener(new OKListener());

	JPanel pLayout = new JPanel(new BorderLayout());
	pInfo = new JPanel(new BorderLayout());

	sp = new JScrollPane(pMain);
	sp.setOpaque(false);
	sp.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));

	pLayout.add(sp, BorderLayout.CENTER);
	pLayout.add(pInfo, BorderLayout.PAGE_END);

	ButtonPanel pButtons = new ButtonPanel();
	pButtons.setSizeConstraint(1);
	pButtons.add(btnOK, "ALTERNATIVE");
	pButtons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

	pInfo.add(pButtons, BorderLayout.EAST);

	add(pLayout);
    }

    /**
     * If preOKClick returns false, the dialog stays open and nothing else happens; without a
     * listener it closes at once with OK.
     */
    @Override
    public void OKClicked() {
	if (preOKCancelListener == null || preOKCancelListener.preOKClick()) {
	    doClose(ReturnStatus.OK);
	}
    }

    /**
     * Follows the same veto rule as OKClicked, using preCancelClick and closing with CANCEL.
     */
    @Override
    public void cancelClicked() {
	if (preOKCancelListener == null || preOKCancelListener.preCancelClick()) {
	    doClose(ReturnStatus.CANCEL);
	}
    }

    @Override
    public void setButtonVisible(ReturnStatus button, boolean visible) {
	super.setButtonVisible(button, visible);
    }

    private class OKListener implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent evt) {
	    OKClicked();
	}
    }

    /**
     * Goes through the button so that Ctrl+Enter behaves like a click on OK; always returns true.
     */
    @Override
    public boolean handleControlAndEnter() {
	btnOK.doClick();
	return true;
    }

}

/*
 * Shows a caller's panel in a scrolling dialog with three buttons: OK, an extra button labelled by
 * the caller, and Cancel. The panel is stored in every inherited role field whose interface it
 * implements. Only after the title and OK text are set is the dialog handed to the panel. The
 * Cancel button, Escape and the close box all lead to cancelClicked, while OK and Ctrl+Enter lead
 * to OKClicked.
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

public class OKCancelOtherDialog extends TeldenixDialog {

    private static final long serialVersionUID = 1L;

    private JButton btnCancel;

    private JButton btnOther;

    /**
     * Read by initComponents to choose the scroll pane's inset, so the private constructor assigns
     * it before calling initComponents.
     */
    private boolean border = true;

    /**
     * initComponents must run first because it creates btnOther, pMain and pInfo, which the
     * following lines and the public constructors use.
     */
    private OKCancelOtherDialog(Component parent, JPanel panel, String otherText, boolean border) {
	super(parent);
	this.border = border;
	initComponents();
	btnOther.setText(otherText);
	pMain.add(panel, BorderLayout.CENTER);
	// Each role is tested separately, so one panel may fill any number of the inherited fields.
	if (panel instanceof DisposeListener) {
	    disposeListener = (DisposeListener) panel;
	}
	if (panel instanceof PreOKCancelListener) {
	    preOKCancelListener = (PreOKCancelListener) panel;
	}
	if (panel instanceof DefaultFocusPanel) {
	    focusPanel = (DefaultFocusPanel) panel;
	}
	// The close box does not hide the dialog by itself; the listener below sends it through
	// cancelClicked, like the Cancel button.
	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	addWindowListener(new WindowAdapter() {
	    @Override
	    public void windowClosing(WindowEvent evt) {
		cancelClicked();
	    }
	});
    }

    public OKCancelOtherDialog(Component parent, JPanel panel, String title, String okText, String otherText) {
	this(parent, panel, otherText, true);
	setTitle(title);
	setOKButtonText(okText);
	// setTeldenixDialog is called only after the title and OK text are set, so the client sees a
	// configured dialog.
	if (panel instanceof TeldenixDialogClient) {
	    ((TeldenixDialogClient) panel).setTeldenixDialog(this);
	}
    }

    public OKCancelOtherDialog(Component parent, JPanel panel, JPanel pInfo, String title, String okText,
	    String otherText) {
	this(parent, panel, otherText, true);
	setTitle(title);
	setOKButtonText(okText);
	// The parameter shadows the field, hence this.pInfo; the caller's panel takes the centre, to
	// the left of the buttons that initComponents placed east.
	this.pInfo.add(pInfo, BorderLayout.CENTER);
	if (panel instanceof TeldenixDialogClient) {
	    ((TeldenixDialogClient) panel).setTeldenixDialog(this);
	}
    }

    public OKCancelOtherDialog(Component parent, JPanel panel, JPanel pInfo, String title, String okText,
	    String otherText, boolean border) {
	this(parent, panel, otherText, border);
	setTitle(title);
	setOKButtonText(okText);
	this.pInfo.add(pInfo, BorderLayout.CENTER);
	if (panel instanceof TeldenixDialogClient) {
	    ((TeldenixDialogClient) panel).setTeldenixDialog(this);
	}
    }

    /**
     * JDialog calls this during its own construction, before this class's fields are set, so a
     * fresh CancelListener is built here; the window-level binding lets Escape work whichever
     * child has focus.
     */
    @Override
    protected JRootPane createRootPane() {
	KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
	JRootPane rootPane = super.createRootPane();
	rootPane.registerKeyboardAction(new CancelListener(), stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

	return rootPane;
    }

    /**
     * The OK label from the bundle is only a default that the public constructors replace, and
     * btnOther stays blank until the private constructor sets its text.
     */
    private void initComponents() {
	pMain = new JPanel();
	btnCancel = new JButton(UII18NBundle.getInstance().getStringWithSetLocale("Allgemein.generated.18142963.text"));
	btnOK = new JButton(UII18NBundle.getInstance().getStringWithSetLocale("Allgemein.dialog.title.apply.text"));
	btnOther = new JButton();

	pMain.setLayout(new BorderLayout());

	btnCancel.addActionListener(new CancelListener());
	btnOK.addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent evt) {
		OKClicked();
	    }
	});
	btnOther.addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent evt) {
		otherClicked();
	    }
	});

	JPanel pLayout = new JPanel(new BorderLayout());
	pInfo = new JPanel(new BorderLayout());

	sp = new JScrollPane(pMain);
	sp.setOpaque(false);
	// With a border there are 5 pixels on the top, left and right; without one there are only 5 on
	// top, so the content meets the dialog's sides.
	if (border) {
	    sp.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
	} else {
	    sp.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
	}
	pLayout.add(sp, BorderLayout.CENTER);

	pLayout.add(pInfo, BorderLayout.PAGE_END);

	ButtonPanel pButtons = new ButtonPanel();
	pButtons.setSizeConstraint(1);
	pButtons.add(btnOK, "ALTERNATIVE");
	pButtons.add(btnOther, "ALTERNATIVE");
	pButtons.add(btnCancel, "ALTERNATIVE");
	pButtons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

	pInfo.add(pButtons, BorderLayout.EAST);

	add(pLayout);
    }

    /**
     * Cancel and the extra button are private to this class, so their statuses are handled here;
     * OK falls through to the superclass.
     */
    @Override
    public void setButtonVisible(ReturnStatus button, boolean visible) {
	switch (button) {
	    case CANCEL:
		btnCancel.setVisible(visible);
		break;
	    case OK_OTHER:
		btnOther.setVisible(visible);
		break;
	    default:
		super.setButtonVisible(button, visible);
		break;
	}
    }

    @Override
    public void setButtonEnabled(ReturnStatus button, boolean enabled) {
	switch (button) {
	    case CANCEL:
		btnCancel.setEnabled(enabled);
		break;
	    case OK_OTHER:
		btnOther.setEnabled(enabled);
		break;
	    default:
		super.setButtonEnabled(button, enabled);
		break;
	}
    }

    public void setCancelButtonText(String text) {
	btnCancel.setText(text);
    }

    /**
     * Clicking the OK button, instead of calling OKClicked, makes Ctrl+Enter act exactly like a
     * mouse click on it; it always reports the key as handled.
     */
    @Override
    public boolean handleControlAndEnter() {
	btnOK.doClick();
	return true;
    }

    private class CancelListener implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent evt) {
	    cancelClicked();
	}
    }

}

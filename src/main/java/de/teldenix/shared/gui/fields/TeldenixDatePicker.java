/*
 * Date picker field that keeps its value as a TeldenixDate, so typed text and set dates go through
 * its year expansion and its 00 handling. Construction wraps the picker in an overlay whose icon
 * shows verifier messages. Every key release re-runs the verifiers, and Enter writes the stored
 * date back. The ext flag reaches TeldenixDate only when editor text is committed through
 * setDate().
 */
package de.teldenix.shared.gui.fields;

import com.jidesoft.swing.DefaultOverlayable;
import com.jidesoft.swing.OverlayableUtils;

import de.teldenix.shared.gui.fields.datepicker.TeldenixJXDatePicker;
import de.teldenix.shared.inputverifier.InputVerifier;
import de.teldenix.shared.inputverifier.VerifierShowDialogData;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.text.Document;

import org.apache.commons.lang3.SystemUtils;

/**
 * Date picker with an error overlay icon and its own input verifiers, storing values as
 * TeldenixDate.
 */
public class TeldenixDatePicker extends TeldenixJXDatePicker implements TeldenixField {

	private static final long serialVersionUID = 1L;
	private String parameter = "";
	private DefaultOverlayable overlayField;
	private List<InputVerifier> inputVerifierList;
	private JLabel icon;
	/**
	 * Every constructor assigns this before calling initOverlayable, which reads it.
	 */
	private boolean ext;

	public TeldenixDatePicker() {
		this(false);
	}

	public TeldenixDatePicker(boolean ext) {
		this.ext = ext;
		initOverlayable();
	}

	public TeldenixDatePicker(Date date) {
		this(date, false);
	}

	public TeldenixDatePicker(Date date, boolean ext) {
		super(new TeldenixDate(date));
		this.ext = ext;
		initOverlayable();

	}

	private void initOverlayable() {
		// ext: text that is no real date (00.01.2013) stays in the field until setDate() takes it
		if (ext) {
			// Non-lenient parsing rejects out-of-range day or month values instead of rolling them
			// over into the next month or year.
			getFormats()[0].setLenient(false);
			getEditor().setFocusLostBehavior(JFormattedTextField.COMMIT);
		}
		overlayField = addIcon();
		inputVerifierList = new ArrayList<InputVerifier>();

		// Position des Overlays richten
		// mac 25; windows 21

		int leftShift = (SystemUtils.IS_OS_MAC ? -25 : -21);
		overlayField.setOverlayLocationInsets(new Insets(0, 0, 0, leftShift));
		overlayField.setOverlayVisible(false);
		overlayField.setOpaque(true);
		// The fixed width changes by 5 px per font point away from 12: 14pt gives 140 and 10pt
		// gives 120. Equal preferred, minimum and maximum sizes keep layouts from resizing it.
		overlayField.setPreferredSize(new Dimension(130 + (this.getFont().getSize() - 12) * 5,
				this.getPreferredSize().height));
		overlayField.setMinimumSize(new Dimension(130 + (this.getFont().getSize() - 12) * 5,
				this.getPreferredSize().height));
		overlayField.setMaximumSize(new Dimension(130 + (this.getFont().getSize() - 12) * 5,
				this.getPreferredSize().height));

		getEditor().addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent e) {
				// Every key release re-validates. Enter then re-applies the stored date through
				// setDate(Date), which rebuilds it as a new TeldenixDate.
				check();

				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					setDate(getDate());
				}
			}
		});

	}

	public Document getDocument() {
		return getEditor().getDocument();
	}

	public String getText() {
		return getEditor().getText();
	}

	public Date getDate() {
		// Rebuilt through TeldenixDate so the year passes through the two-digit year expansion.
		TeldenixDate ed = new TeldenixDate((date != null) ? date.getDate() : null);
		return ed.getDate();
	}

	public String getDateAsText() {
		// Empty when nothing is stored; it can be null when the stored TeldenixDate holds no Date
		// outside ext mode.
		return (date != null) ? date.getDateText() : "";
	}

	public String getEditorText() {
		return getEditor().getText();
	}

	public void setDate(Date date) {
		// A null date empties the editor text before an empty TeldenixDate is stored.
		if (date == null)
			super.getEditor().setText("");
		super.setDate(new TeldenixDate(date));
	}

	@Override
	public void setDate() {
		// Commits the editor text with the ext flag; in ext mode the raw text is kept and
		// getDate() then returns null.
		super.setDate(new TeldenixDate(getEditor().getText(), ext));
	}

	@Override
	public synchronized void addFocusListener(FocusListener focusListener) {
		// Listeners are registered on the editor, so focus events come from the text field and not
		// from the picker.
		getEditor().addFocusListener(focusListener);
	}

	@Override
	public void setEnabled(boolean value) {
		super.setEnabled(value);
		overlayField.setEnabled(value);
		// check shows the overlay only while the field is visible and enabled, so re-checking here
		// lets the overlay follow the new state.
		check();
	}

	@Override
	public void setVisible(boolean value) {
		super.setVisible(value);
		overlayField.setVisible(value);
		check();
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public String getParameter() {
		return parameter;
	}

	public void setNameForEditor(String name) {
		getEditor().setName(name);
	}

	public void getEdtiorsName() {
		getEditor().getName();
	}

	public void setParameterAndNameForEditor(String parameter) {
		this.setParameter(parameter);
		this.setNameForEditor(parameter);
	}

	private DefaultOverlayable addIcon() {

		// Starts with the error icon and a fixed tooltip; check replaces both with the icon and
		// messages of the verifier that reports them.
		icon = new JLabel(OverlayableUtils.getPredefinedOverlayIcon("icons/overlay_error.png"));
		icon.setToolTipText("Fehler: Bitte korrigieren Sie Ihre Eingabe!");

		return new DefaultOverlayable(this, icon, SwingConstants.SOUTH_EAST);
	}

	@Override
	public DefaultOverlayable getOverlayField() {
		return overlayField;
	}

	@Override
	public void setOverlayField(DefaultOverlayable overlayButton) {
		overlayField = overlayButton;
	}

	public void setLinkDay(Date date) {

	}

	@Override
	public void addInputVerifier(InputVerifier inputVerifier, List<InputVerifier> globalInputVerifier) {
		// Kept in this field's list and in the caller's shared list; the immediate check updates
		// the overlay for the current value.
		inputVerifierList.add(inputVerifier);
		globalInputVerifier.add(inputVerifier);

		check();
	}

	@Override
	public List<InputVerifier> getFieldInputVerifierList() {
		return inputVerifierList;
	}

	@Override
	public JLabel getFieldIcon() {
		return icon;
	}

	@Override
	public void setFieldIcon(JLabel icon) {
		this.icon = icon;
	}

	@Override
	public VerifierShowDialogData check() {
		return check(false, true);
	}

	@Override
	public VerifierShowDialogData check(boolean showDialog, boolean showWarnings) {
		boolean errors;
		VerifierShowDialogData vsdd = new VerifierShowDialogData();

		if (getFieldInputVerifierList() == null)
			return vsdd;

		// Verifiers run in order. A true result while the field is visible and enabled shows the
		// overlay and gathers that verifier's messages. If there are any, the icon is the error
		// icon when one of them is an ERROR and the info icon otherwise, and the method returns. A
		// false result hides the overlay, so the last verifier reached decides whether the overlay
		// is visible.
		for (InputVerifier inputVerifier : getFieldInputVerifierList()) {
			boolean check = inputVerifier.checkAllOnlyVerifier(showDialog, showWarnings);

			if (check && isVisible() && isEnabled()) {
				getOverlayField().setOverlayVisible(true);
				vsdd.addAll(inputVerifier.getErrorMessageList());

				errors = false;
				StringBuilder errorMessage = new StringBuilder("<html><head></head><body>");

				for (Message message : inputVerifier.getErrorMessageList()) {
					errorMessage.append(message.getMessage());
					errorMessage.append("<br>");

					if (message.getMessageType() == MessageType.ERROR)
						errors = true;
				}

				errorMessage.append("</body></html>");

				if (inputVerifier.getErrorMessageList().size() > 0) {
					if (errors) {
						getFieldIcon().setIcon(OverlayableUtils.getPredefinedOverlayIcon("icons/overlay_error.png"));
						getFieldIcon().setToolTipText(errorMessage.toString());
						return vsdd;
					}

					getFieldIcon().setIcon(OverlayableUtils.getPredefinedOverlayIcon("icons/overlay_info.png"));
					getFieldIcon().setToolTipText(errorMessage.toString());

					return vsdd;
				}

			} else
				getOverlayField().setOverlayVisible(false);
		}

		return vsdd;
	}

}

/*
 * Contract for input fields that show a JIDE overlay and an icon label, keep a list of input
 * verifiers, and report verification results as VerifierShowDialogData through check.
 */
package de.teldenix.shared.gui.fields;

import com.jidesoft.swing.DefaultOverlayable;

import de.teldenix.shared.inputverifier.InputVerifier;
import de.teldenix.shared.inputverifier.VerifierShowDialogData;

import java.util.List;

import javax.swing.JLabel;

public interface TeldenixField {
    public DefaultOverlayable getOverlayField();

    public void setOverlayField(DefaultOverlayable overlayField);

    public static enum TYPE {
	QUESTION, ATTENTION, CORRECT, ERROR, INFO;
    }

    public void addInputVerifier(InputVerifier inputVerifier, List<InputVerifier> inputVerifierList);

    public List<InputVerifier> getFieldInputVerifierList();

    JLabel getFieldIcon();

    void setFieldIcon(JLabel fieldIcon);

    boolean isEditable();

    boolean isVisible();

    boolean isEnabled();

    VerifierShowDialogData check();

    /**
     * Flagged variant of check; the no-argument form leaves dialog and message handling to
     * implementers.
     */
    VerifierShowDialogData check(boolean showVerifierDialog, boolean resetMessage);

}

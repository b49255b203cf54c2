/*
 * Forbids the placeholder code UUU unless the acute-diagnosis radio button is selected. Both the
 * code field and the button are handed to the base class.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DiagnosisTypeVerifier extends Verifier {

    private JTextField  tfCode;
    private JRadioButton rbAcuteDiagnosis;

    public DiagnosisTypeVerifier(JTextField tfCode, JRadioButton rbAcuteDiagnosis) {
	super(tfCode, rbAcuteDiagnosis);
	this.rbAcuteDiagnosis = rbAcuteDiagnosis;
	this.tfCode = tfCode;
    }

    @Override
    protected Set<Message> checkInput() {
	Set<Message> messages = new HashSet<Message>();

	String code = tfCode.getText();

	// The comparison is exact and untrimmed, so " UUU" or "uuu" passes.
	if ("UUU".equals(code)) {
	    if (!rbAcuteDiagnosis.isSelected()) {
		messages.add(new Message(MessageType.ERROR,
			"Der Ersatzwert UUU darf nicht als Dauerdiagnose verwendet werden."));
	    }
	}
	// An empty set is turned into null, the value these verifiers return for no finding.
	return messages.isEmpty() ? null : messages;
    }

}

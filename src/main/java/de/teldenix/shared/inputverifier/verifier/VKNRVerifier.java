/*
 * Validates a five-character number in a text field. Read-only or disabled fields pass. A wrong
 * length or text that Integer.parseInt rejects gives messageBadFormat, and a first two characters
 * that KvRegion.isRegion rejects give messageBadKV.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.data.kbv.KvRegion;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class VKNRVerifier extends Verifier implements ChangeableVerifier {

	private String messageBadFormat;
	private String messageBadKV;
	private JTextField textField;

	public VKNRVerifier(JTextField tf, String messageBadFormat,
			String messageBadKV) {
		super(tf);
		this.messageBadFormat = messageBadFormat;
		this.messageBadKV = messageBadKV;
		this.textField = tf;
	}

	@Override
	public void setComponent(JComponent comp) {
		// Any component that is not a JTextField throws ClassCastException here.
		textField = (JTextField) comp;
		components = new JComponent[1];
		components[0] = comp;
	}

	@Override
	protected Set<Message> checkInput() {
		if(!textField.isEditable() || !textField.isEnabled()){
			return(null);
		}
		String text = textField.getText().trim();
		// Länge 5:
		if (text.length() != 5) {
			return (returnMessage(MessageType.ERROR,
					messageBadFormat));
		}
		//nur Zahlen
		try {
			// parseInt also accepts a leading sign, so "-1234" passes this step and reaches the
			// region check with the prefix "-1".
			Integer.parseInt(text);
		}catch(NumberFormatException nfe){
			return (returnMessage(MessageType.ERROR,
					messageBadFormat));
		}
		//kvnr enthält gültige Region:
		if (KvRegion.isRegion(text.substring(0, 2))==false) {
			return (returnMessage(MessageType.ERROR,
					messageBadKV));
		}
		return (null);
	}

}

/*
 * Checks a stamp held in two text areas. The raw stamp text must stay under 252 characters, or an
 * error is reported. Each line of the filled stamp is then checked for length, and only the first
 * over-long line produces a warning. Only taStamp is registered with the superclass.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.Set;

import javax.swing.JTextArea;

public class StampVerifier extends Verifier {

	private JTextArea taStamp;
	private JTextArea taStampFilled;

	public StampVerifier(JTextArea taStamp, JTextArea taStampFilled) {
		super(taStamp);
		this.taStamp = taStamp;
		this.taStampFilled = taStampFilled;
	}

	@Override
	protected Set<Message> checkInput() {
		String stamp = taStamp.getText();
		if (stamp.length() >= 252) {
			return returnMessage(MessageType.ERROR, "Der von Ihnen angelegte Arztstempel ist zu groß!");
		}
		String[] lines = taStampFilled.getText().split("\n");
		if (lines != null && lines.length > 0) {
			for (int i = 0; i < lines.length; i++) {
				if (lines[i].length() > 34) {
					return returnMessage(MessageType.WARNING, "Zeile " + (i + 1)
							+ " des Arztstempels ist besonders lang und wird uU nicht in allen Vorlagen vollständig angezeigt.");
				}
			}
			return null;
		} else {
			return null;
		}

	}
}

package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.shared.inputverifier.ChangeableVerifier;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Validates a title typed into a text field. The title is required, may only contain characters
 * from a fixed set, and must not match an existing title. The existing titles are captured at
 * construction and can be compared case-insensitively.
 */
public class JumpMarkTitleVerifier extends Verifier implements ChangeableVerifier {

	private String message;
	private JTextField textField;
	private boolean lowerCase;
	private Set<String> jumpMarkTitles;
	/**
	 * Java's \w matches only ASCII word characters by default, so the German umlauts and ß are
	 * listed explicitly. The ^ and $ anchors make find match the whole text.
	 */
	private final static Pattern regexJumpMark = Pattern
			.compile("^([\\w| |ä|ö|ü|Ä|Ö|Ü|ß]+)$");

	public JumpMarkTitleVerifier(JTextField textField,
			Set<String> jumpMarkTitles, boolean lowerCase, String message) {
		super(textField);
		this.message = message;
		this.textField = textField;
		this.lowerCase = lowerCase;
		this.jumpMarkTitles = jumpMarkTitles;
		// Keeps a lower-cased copy of the titles so the lower-cased input can be compared
		// directly.
		if (lowerCase) {
			Set<String> lower = new HashSet<String>();
			for (String s : jumpMarkTitles) {
				lower.add(s.toLowerCase());
			}
			this.jumpMarkTitles = lower;
		}
	}

	@Override
	public void setComponent(JComponent comp) {
		// A non-text component is still registered, but the previous text field keeps being read.
		if (comp instanceof JTextField) {
			this.textField = (JTextField) comp;
		}
		this.components = new JComponent[] { comp };
	}

	@Override
	protected Set<Message> checkInput() {
		// A read-only or disabled field passes; visibility is not tested. A null field is checked
		// as empty text instead.
		if (textField != null
				&& (!textField.isEditable() || !textField.isEnabled())) {
			return null;
		}
		String text = "";
		if (textField != null) {
			text = textField.getText();
		}
		if (text.length() == 0) {
			return returnMessage(MessageType.ERROR, "Geben Sie bitte einen Titel ein (Pflichtfeld).");
		} else {

			Matcher m = regexJumpMark.matcher(text);
			if (!m.find()) {
				return returnMessage(MessageType.ERROR, "Folgende Zeichen sind für den Titel erlaubt: [a-zA-Z_0-9].");
			} else {
				if (lowerCase) {
					text = text.toLowerCase();
				}
				if (jumpMarkTitles != null) {
					// A null message is replaced once with the default duplicate text, and that
					// replacement persists for later calls.
					if (message == null) {
						message = "Eine Sprungmarke mit diesem Namen existiert bereits.";
					}
					if (jumpMarkTitles.contains(text)) {
						return returnMessage(MessageType.ERROR, message);
					}
				}
			}
		}
		return null;
	}
}

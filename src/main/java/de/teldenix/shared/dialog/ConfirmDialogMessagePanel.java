/*
 * Panel that shows the given text in one JLabel filling its centre, so HTML text is rendered by
 * the label.
 */
package de.teldenix.shared.dialog;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ConfirmDialogMessagePanel extends JPanel {
	private static final long serialVersionUID = 2153778902558522656L;
	public String text;

	public ConfirmDialogMessagePanel(String text) {
		setLayout(new BorderLayout());
		add(new JLabel(text), BorderLayout.CENTER);
	}

}

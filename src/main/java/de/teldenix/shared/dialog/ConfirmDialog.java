/*
 * Confirmation dialog that shows its message as HTML next to a question icon. Its pack first sizes
 * the window normally, then narrows a window that is too wide toward a 2.5:1 width-to-height ratio
 * and adds the height the wrapped text needs.
 */
package de.teldenix.shared.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

public class ConfirmDialog extends OKCancelDialog {
	private static final long serialVersionUID = -17021201165053104L;
	private String text;

	public ConfirmDialog(Component parent, String massage, String title, String okText) {
		// The message is wrapped in html tags with newlines turned into br, and the same converted
		// string is kept in text for pack to measure.
		super(parent, new ConfirmDialogMessagePanel(massage = ("<html>" + massage + "</html>")
				.replaceAll("\n", "<br>")), title, okText);
		text = massage;
		initIcon();
	}

	private void initIcon() {
		// The inner panel pins the icon to the top of the west column instead of letting it
		// stretch beside the message.
		JPanel pIcon = new JPanel(new BorderLayout());
		JLabel lblNewLabel = new JLabel(UIManager.getIcon("OptionPane.questionIcon"));
		lblNewLabel.setBounds(10, 11, 50, 44);
		lblNewLabel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 10));
		pIcon.add(lblNewLabel, BorderLayout.PAGE_START);
		pMain.add(pIcon, BorderLayout.WEST);
	}

	@Override
	public void pack() {
		super.pack();
		// text is set only after the super constructor returns, so any pack call made before that
		// keeps the plain packed size.
		if (text != null) {

			JLabel lHtmlText = new JLabel(text);
			View view = (View) lHtmlText.getClientProperty(BasicHTML.propertyKey);
			// hOld is the message height at its natural width, which the packed height already
			// contains; the end result therefore adds only the extra height caused by wrapping.
			float hOld = view.getPreferredSpan(View.Y_AXIS);
			Dimension oldSize = getSize();
			int w = oldSize.width;
			Insets ins = getInsets();
			view.setSize(w - (75 + ins.left + ins.right), 0);
			float h = view.getPreferredSpan(View.Y_AXIS);
			// Narrows while the window is more than 2.5 times as wide as it is high, at most 20
			// times, and keeps 75 pixels plus the insets off the text width. Example: packed to
			// 600x100 with a 16-pixel line, 116 < 240, so w becomes 290 and the text is wrapped
			// again.
			for (int i = 0; oldSize.height + h < w / 2.5 && i < 20; i++) {
				w = (int) ((oldSize.height + h) * 2.5);
				view.setSize(w - (75 + ins.left + ins.right), 0);
				h = view.getPreferredSpan(View.Y_AXIS);
			}
			Dimension newSize = new Dimension(w, (int) (oldSize.height + h - hOld));
			setPreferredSize(newSize);
			setSize(newSize);
		}
	}

}

/*
 * Edits a table cell through a combo box of fixed items. Editing starts on a double click, and
 * only when the editable flag allows it. The public constructors build the JComboBox from an array
 * and pass it to the private one, which sets whether text can be typed and preselects an item.
 * enableMultiline replaces the combo's renderer with an inner JTextArea renderer. That renderer
 * word-wraps each item to the editor component's width minus 30 pixels, so long entries span
 * several lines.
 */
package de.teldenix.shared.gui.generictable;

import com.google.common.base.Joiner;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;

import org.apache.commons.lang3.StringUtils;

public class TableComboBoxEditor<T> extends DefaultCellEditor {
	private static final long serialVersionUID = 1L;
	/**
	 * Checked in addition to the default click-count rule; cbEditable separately decides whether
	 * text can be typed into the combo.
	 */
	private boolean editable;
	private JComboBox<T> comboBox;

	private TableComboBoxEditor(JComboBox<T> comboBox,T selectedObject,
			boolean editable, boolean cbEditable) {
		super(comboBox);
		comboBox.setEditable(cbEditable);
		if (selectedObject != null)
			comboBox.setSelectedItem(selectedObject);
		this.editable = editable;
		this.comboBox = comboBox;
		this.setClickCountToStart(2);
	}

	public TableComboBoxEditor(T[] items, T selectedObject, boolean editable) {
		this(items, selectedObject, editable, false);
	}
	
	public TableComboBoxEditor(T[] items, T selectedObject, boolean editable, boolean cbEditable) {
		this(new JComboBox<T>(items), selectedObject, editable,cbEditable);
	}

	public TableComboBoxEditor(T[] items, boolean editable) {
		this(new JComboBox<T>(items), null, editable,false);
	}

	@Override
	public boolean isCellEditable(EventObject anEvent) {
		// Both the flag and the inherited click-count check must pass.
		return editable && super.isCellEditable(anEvent);
	}

	public void enableMultiline() {
		this.comboBox.setRenderer(new TextAreaRenderer());
	}

	class TextAreaRenderer extends JTextArea implements ListCellRenderer<T> {
		private static final long serialVersionUID = 1L;

		@Override
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			// This context is used only when the list has no Graphics yet.
			FontRenderContext frc = new FontRenderContext(getFont()
					.getTransform(), true, true);
			Graphics2D g2 = (Graphics2D) list.getGraphics();
			// A null item renders as empty text.
			List<String> lines = wrapText((value == null ? "" : value
					.toString()), TableComboBoxEditor.this.getComponent().getWidth() - 30, getFont(),
					g2 == null ? frc : g2.getFontRenderContext());
			setText(Joiner.on("\n").join(lines));
			// The height assumes 16 pixels per wrapped line, so three lines give 48.
			setSize(TableComboBoxEditor.this.getComponent().getWidth(), lines.size() * 16);
			// Null colors for unselected rows let the colors come from the parent.
			setBackground(isSelected ? list.getSelectionBackground() : null);
			setForeground(isSelected ? list.getSelectionForeground() : null);
			validate();
			return this;
		}

		/**
		 * Splits on newlines and trims each source line. While a line is wider than maxWidth, the
		 * part from its last space onward is moved in front of nextLines; the fitting head is
		 * stored, and the tail becomes the next candidate. For "alpha beta gamma" where only
		 * "alpha beta" fits, " gamma" is cut off, "alpha beta" is stored, and then "gamma" is
		 * measured.
		 */
		private List<String> wrapText(String text, int maxWidth, Font derFont,
				FontRenderContext frc) {
			List<String> lines = new LinkedList<String>();
			String[] texts = text.split("\n");
			for (String linetext : texts) {
				String firstLine = linetext.trim();
				String nextLines = "";
				if (!firstLine.isEmpty()) {
					while (!firstLine.isEmpty()) {
						boolean wraped = false;
						while (!wraped) {
							Rectangle2D rect = derFont.getStringBounds(
									firstLine, frc);
							if (rect.getWidth() > maxWidth) {
								int lastIndex = StringUtils.lastIndexOf(
										firstLine, " ");
								// A line without spaces loses its last character to nextLines, so
								// a single long word is broken character by character.
								if (lastIndex < 0 && linetext.length() > 1) {
									lastIndex = firstLine.length() - 1;
								}

								// With no usable cut point, such as a single remaining character,
								// the line is accepted even if it is too wide. This ends the inner
								// loop.
								if (lastIndex > 0) {
									nextLines = firstLine
											.substring(lastIndex,
													firstLine.length())
											+ nextLines;
									firstLine = firstLine.substring(0,
											lastIndex).trim();
									wraped = false;
								} else {
									wraped = true;
								}
							} else {
								wraped = true;
							}
						}
						if (!firstLine.isEmpty()) {
							lines.add(firstLine);
						}
						firstLine = nextLines.trim();
						nextLines = "";
					}
				} else {
					// Blank source lines are kept as empty entries, so paragraph breaks survive.
					lines.add(firstLine);
				}
			}

			return lines;
		}
	}
}

/*
 * Single-choice picker: a read-only text field shows the chosen item, and an arrow button opens a
 * popup whose list draws each item as a check box. Clicking a list entry selects it, re-runs the
 * attached verifiers, refreshes the text field and closes the popup. The overlay and the field
 * icon come from outside through setOverlayField and setFieldIcon. Both must be set before
 * verifiers are added or the field is enabled, disabled, shown or hidden. Subclasses finish setup
 * in init, which the constructor calls last.
 */
package de.teldenix.shared.gui.fields;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jidesoft.swing.DefaultOverlayable;
import com.jidesoft.swing.OverlayableUtils;

import de.teldenix.shared.ToStringInterface;
import de.teldenix.shared.inputverifier.InputVerifier;
import de.teldenix.shared.inputverifier.VerifierShowDialogData;
import de.teldenix.shared.inputverifier.verifier.ItemSelector;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

public abstract class TeldenixCheckBoxListPicker<T> extends JPanel implements TeldenixField, ItemSelector<T> {

	private static final long serialVersionUID = 1L;

	protected DefaultOverlayable overlayField;

	protected List<InputVerifier> inputVerifierList = new ArrayList<InputVerifier>();

	private JLabel icon;

	/**
	 * toShortString fills the text field, and toLongString labels each list row.
	 */
	private ToStringInterface<T> toString;

	private String emptyString;

	private JButton btnArrow;

	private JPopupMenu pmMenu;

	private JCheckBoxList list;

	private JTextField tfSelected;

	public TeldenixCheckBoxListPicker(List<T> items, ToStringInterface<T> toString) {
		this(TYPE.ERROR, items, toString, " Keine Auswahl ", 15);
	}

	public TeldenixCheckBoxListPicker(TYPE type, List<T> items, ToStringInterface<T> toString) {
		this(type, items, toString, " Keine Auswahl ", 15);
	}

	public TeldenixCheckBoxListPicker(TYPE type, List<T> items, ToStringInterface<T> toString, String emptyString,
			int columns) {

		this.toString = toString;
		this.emptyString = emptyString;

		tfSelected = new JTextField(columns);
		tfSelected.setEditable(false);

		btnArrow = new JButton();
		btnArrow.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Opens the popup just below the text field, one pixel higher so that their
				// borders overlap.
				pmMenu.show(tfSelected, 0, tfSelected.getHeight() - 1);
			}

		});

		DefaultListModel<T> mdlList = new DefaultListModel<T>();
		for (T item : items)
			mdlList.addElement(item);
		setList(new JCheckBoxList(mdlList));

		pmMenu = new JPopupMenu();
		pmMenu.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		pmMenu.add(getList());

		// The text field column takes any extra width; the button keeps its preferred size after a
		// 2dlu gap.
		this.setLayout(new FormLayout("120dlu:g, 2dlu, p", "center:p"));
		CellConstraints cc = new CellConstraints();
		this.add(tfSelected, cc.xy(1, 1));
		this.add(btnArrow, cc.xy(3, 1));

		// No item is selected yet, so this shows emptyString. init runs from inside this
		// constructor, so a subclass's own field initializers have not run when it is called.
		updateSelectionDisplay();
		init(type);
	}

	public void setButtonImageIcon(ImageIcon imageIcon) {
		btnArrow.setIcon(imageIcon);
	}

	public void setButtonToolTipText(String toolTipText) {
		btnArrow.setToolTipText(toolTipText);
	}

	protected abstract void init(TYPE type);

	public T getSelectedItem() {
		return getList().getSelectedItem();
	}

	/**
	 * With a null selection the text field shows emptyString in light gray; otherwise it shows the
	 * short text in black.
	 */
	protected void updateSelectionDisplay() {

		T selection = getSelectedItem();

		if (selection == null) {
			tfSelected.setForeground(Color.LIGHT_GRAY);
			tfSelected.setText(emptyString);
		} else {
			tfSelected.setForeground(Color.BLACK);
			tfSelected.setText(toString.toShortString(selection));
		}

	}

	public void addListSelectionListener(ListSelectionListener l) {
		getList().addListSelectionListener(l);
	}

	public class JCheckBoxList extends JList<T> {
		private static final long serialVersionUID = 1L;

		public JCheckBoxList(ListModel<T> model) {
			super(model);
			// Starts with nothing selected, so getSelectedItem returns null until the first click.
			setSelectedIndex(-1);
			setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			setCellRenderer(new CellRenderer());
			addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					// locationToIndex returns the nearest row, so -1 only occurs for an empty
					// list; clicking the selected row again keeps it selected.
					int index = locationToIndex(e.getPoint());
					if (index != -1) {
						setSelectedIndex(index);
						check();
						repaint();
						updateSelectionDisplay();
						pmMenu.setVisible(false);
					}
				}
			});
		}

		public T getSelectedItem() {
			T selection = null;
			if (getSelectedIndex() != -1)
				selection = getModel().getElementAt(getSelectedIndex());
			return selection;
		}

		private class CellRenderer implements ListCellRenderer<T> {

			private JCheckBox box;

			{
				// One check box is reused for every row and ticked only for the selected index, so
				// at most one row appears checked.
				box = new JCheckBox();
			}

			@Override
			public Component getListCellRendererComponent(JList<? extends T> list, T value, int index,
					boolean isSelected, boolean cellHasFocus) {

				box.setText(toString.toLongString(value));
				box.setSelected(index == JCheckBoxList.this.getSelectedIndex());
				return box;
			}
		}
	}

	@Override
	public DefaultOverlayable getOverlayField() {
		return overlayField;
	}

	@Override
	public void setOverlayField(DefaultOverlayable overlayField) {
		this.overlayField = overlayField;
	}

	@Override
	public void addInputVerifier(InputVerifier inputVerifier, List<InputVerifier> globalInputVerifier) {
		// Added to both the field's own list and the caller's shared list, then checked at once so
		// the overlay matches the current value.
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
	public boolean isEditable() {
		return false;
	}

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
		// overlay and collects that verifier's messages. If it has any, the icon becomes the error
		// icon when one of them is an ERROR, and the info icon otherwise; the messages become HTML
		// tooltip lines, and the method returns without running later verifiers. A false result
		// hides the overlay. For example, with A returning false and B returning true with one
		// WARNING, A hides the overlay and B shows it with the info icon.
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

	@Override
	public JComponent getComponent() {
		return this;
	}

	@Override
	public void setEnabled(boolean value) {
		super.setEnabled(value);

		// Passes the state on to the text field and the arrow button, then re-checks; check hides
		// the overlay while the field is disabled.
		for (Component component : this.getComponents())
			component.setEnabled(value);

		overlayField.setEnabled(value);

		check();
	}

	@Override
	public void setVisible(boolean value) {
		super.setVisible(value);
		overlayField.setVisible(value);
		check();
	}

	public JCheckBoxList getList() {
		return list;
	}

	public void setList(JCheckBoxList list) {
		this.list = list;
	}
}

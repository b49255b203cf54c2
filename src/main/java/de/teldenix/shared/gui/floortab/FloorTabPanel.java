/*
 * Accordion-style panel: a vertical stack of tab buttons in which only the selected button's
 * component is shown, placed directly below that button. addTab registers each button with its
 * component and adds this panel as the button's action listener, so a click goes through
 * actionPerformed and reselect, which record the index and call relayout. relayout rebuilds the
 * whole FormLayout on every change from btnList and lastSelectedIdx, with getFormLayout supplying
 * the row spec. btnList keeps the tab order, componentHash maps each button to its content, and
 * most public methods synchronize on the panel while reading or changing this shared state.
 */
package de.teldenix.shared.gui.floortab;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.teldenix.shared.GUIUpdaterAbstractAsynchron;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class FloorTabPanel extends JPanel implements ActionListener{
	private static final long serialVersionUID = 1L;

	private static Logger LOG = LogManager.getLogger(FloorTabPanel.class);

	/**
	 * Index 0 is a preferred-size row, index 1 a preferred-size row that grows into spare space;
	 * array2String falls back to index 0 for an empty spec.
	 */
	private static final String[] layoutSpec = new String[] { "p", "p:g" };

	/**
	 * When true, addTab always selects the first tab; otherwise it selects the tab just added.
	 */
	private boolean expandFirst;
	/**
	 * When true, relayout wraps the shown component in a new JScrollPane each time it runs.
	 */
	private boolean scrollPane;
	/**
	 * Position in btnList of the expanded tab; stays 0 while there are no tabs.
	 */
	private int lastSelectedIdx = 0;

	private List<AbstractButton> btnList;
	private HashMap<AbstractButton, JComponent> componentHash;

	public FloorTabPanel() {
		this(true, false);
	}

	public FloorTabPanel(boolean expandFirst, boolean scrollPane) {
		this.expandFirst = expandFirst;
		this.scrollPane = scrollPane;
		this.btnList = new ArrayList<>();
		this.componentHash = new HashMap<>();
		relayout();
	}

	/**
	 * Rebuilds the panel from scratch. Example with 3 buttons and index 1 selected: the buttons go
	 * to rows 1, 2 and 5, and the component spans rows 3 and 4. With no buttons, the panel is left
	 * empty with a single "p" row.
	 */
	private void relayout() {
		removeAll();
		CellConstraints cc = new CellConstraints();

		ArrayList<String[]> spec = getFormLayout();
		FormLayout layout = new FormLayout(array2String(spec.get(0)), array2String(spec.get(1)));
		setLayout(layout);

		if (!btnList.isEmpty()) {
			// Logik Button und Component hinzufügen
			int addIdx = 1;
			for (int i = 0; i < btnList.size(); i++) {
				// After the selected button is placed, two rows are skipped so that its component
				// can sit between it and the next button.
				add(btnList.get(i), cc.xy(1, addIdx++));
				// Wenn der Cursor auf einen Knopf zeigt wird erwartet, dass eine
				// Component unter diesem Anegezeigt wird ansonsten nicht mehr...
				if (i == lastSelectedIdx)
					addIdx+=2;
			}

			JComponent jp = componentHash.get(btnList.get(lastSelectedIdx));
			if (scrollPane) {
				jp = new JScrollPane(jp);
			}
			// The component starts in the row right below the selected button (1-based row
			// lastSelectedIdx + 2) and spans two rows, the first of which is the growing row.
			add(jp, cc.xywh(1, lastSelectedIdx + 2, 1, 2));
		}
		// ENDE Button und Componentlogik

		revalidate();
		repaint();
	}

	/**
	 * Returns the column spec at index 0 and the row spec at index 1. With n buttons there are n +
	 * 2 rows; for example, n = 3 with index 1 selected gives "p", "p", "p:g", "p", "p".
	 */
	private ArrayList<String[]> getFormLayout() {
		// FormLayout Specifikationen
		String[] cr = new String[] { layoutSpec[1] };
		// Wenn Componente angezeigt wird dann muss zwischen Button und Comp
		// noch ein KomponentenPanel eingeschubbt in der Red-Spec werden.
		String[] spec = new String[] { layoutSpec[0] };

		// Wenn mindestens eine Componente vorhanden ist; dann wird das verwendete
		// Layout von dem FLayout:
		// z.B.:
		// { "p", "p", "p", "p", ...., "p:g", "p", "p", "p", ..., "p" }
		if (!btnList.isEmpty()) {
			int newArraySize = btnList.size() + 1 + 1;
			spec = new String[newArraySize];
			for (int i = 0; i < newArraySize; i++) {
				spec[i] = layoutSpec[0];
			}
			// Array index lastSelectedIdx + 1 is 1-based row lastSelectedIdx + 2, the component's
			// first row, so the open tab takes the spare height.
			spec[lastSelectedIdx + 1] = layoutSpec[1];
			spec[lastSelectedIdx + 2] = layoutSpec[0];
		}

		ArrayList<String[]> laySpec = new ArrayList<String[]>(2);
		laySpec.add(cr);
		laySpec.add(spec);
		return laySpec;
	}

	/**
	 * Joins the entries with commas and drops the trailing one; a null or empty array yields "p",
	 * so FormLayout always receives a non-empty spec.
	 */
	private String array2String(String[] spec) {
		String erg = null;

		if (spec != null && spec.length != 0) {
			StringBuilder sb = new StringBuilder();
			for (String s : spec)
				sb.append(s).append(",");

			erg = sb.toString();
			erg = erg.substring(0, erg.length() - 1);

			return erg;
		} else
			erg = layoutSpec[0];

		return erg;
	}

	/**
	 * Each call re-lays out the panel and moves the selection as expandFirst dictates; a null
	 * button or component throws IllegalArgumentException and changes nothing.
	 */
	public synchronized void addTab(AbstractButton btn, JComponent component) {
		if (btn != null && component != null) {
			btn.addActionListener(this);
			btnList.add(btn);
			componentHash.put(btn, component);

			{
				if (expandFirst)
					lastSelectedIdx = 0;
				else
					lastSelectedIdx = btnList.size() - 1;
			}
			relayout();
		} else
			throw new IllegalArgumentException("One or both parameter ist NULL! Both parameter must be not NULL!");
	}

	/**
	 * With no tabs, getMaxTabIndex is 0, so index 0 passes the range check and is rejected only by
	 * the empty-list check; out-of-range indices are logged at debug level, not thrown.
	 */
	public synchronized boolean isIndexValid(int idx) {
		boolean ok = false;

		int maxIdx = getMaxTabIndex();
		if (idx >= 0 && idx <= maxIdx) {
			if (!btnList.isEmpty())
				ok = true;
		} else
			LOG.debug(String.format("The Tabindex (idx=%d) is not valid. It must be in range of [0,..,%d].", idx,
					maxIdx));

		return ok;
	}

	public synchronized String getTabNameAtIndex(int tabIndex) {
		String name = null;

		if (isIndexValid(tabIndex)) {
			AbstractButton btn = btnList.get(tabIndex);
			name = btn.getText();
		}

		return name;
	}

	/**
	 * Returns true whenever the index is valid; the text itself is set inside the updater's
	 * updateGUI, run through update.
	 */
	public synchronized boolean setTabNameAtIndex(final int tabIndex, final String name) {

		boolean ok = false;

		if (isIndexValid(tabIndex)) {
			final AbstractButton btn = btnList.get(tabIndex);
			new GUIUpdaterAbstractAsynchron() {

				@Override
				public void updateGUI() {
					btn.setText(name);
				}
			}.update();

			ok = true;
		}

		return ok;
	}

	public boolean delTabLastSelected() {
		return delTab(lastSelectedIdx);
	}

	/**
	 * Chooses the tab to expand before removing: the next tab if there is one, else the previous
	 * one, else 0. Example: with tabs A, B, C, deleting B picks C at index 2, and C becomes index
	 * 1 after removal. Deleting the only tab picks the removed button itself, indexOf returns -1,
	 * and the selection falls back to 0.
	 */
	public synchronized boolean delTab(int idx) {
		boolean succsses = false;

		if (isIndexValid(idx)) {
			int[] idx2expand = new int[] { idx + 1, idx - 1 };
			if (idx2expand[0] <= getMaxTabIndex())
				lastSelectedIdx = idx2expand[0];
			else if (idx2expand[1] >= 0) {
				lastSelectedIdx = idx2expand[1];
			} else {
				lastSelectedIdx = 0;
			}

			// The button reference is kept because removing from btnList shifts the indices after
			// idx.
			AbstractButton tSave = btnList.get(lastSelectedIdx);
			componentHash.remove(btnList.remove(idx));
			if (tSave != null) {
				lastSelectedIdx = btnList.indexOf(tSave);

				if (lastSelectedIdx < 0)
					lastSelectedIdx = 0;
			} else
				lastSelectedIdx = 0;
			relayout();
			succsses = true;
		}

		return succsses;
	}

	public synchronized JComponent getTabComponentAt(int idx) {
		JComponent ergComp = null;
		if (isIndexValid(idx)) {
			AbstractButton btn = btnList.get(idx);
			if (btn != null)
				ergComp = componentHash.get(btn);
		}
		return ergComp;
	}

	public synchronized JComponent getSelectedTabComponent() {
		return getTabComponentAt(getSelectedIndex());
	}

	/**
	 * Scans the map with equals and returns the matching button's position in btnList, or -1 when
	 * comp is null or not found.
	 */
	public synchronized int getIndexOfComponent(JComponent comp) {
		int idx = -1;
		// Wenn Pruefkomponente nicht Null ist und das Hash dieser gesetzt ist
		if (componentHash != null && comp != null) {

			Iterator<AbstractButton> iterator = componentHash.keySet().iterator();
			while (iterator.hasNext()) {
				AbstractButton key = iterator.next();
				JComponent jc = componentHash.get(key);
				if (jc.equals(comp)) {
					idx = btnList.indexOf(key);
					break;
				}
			}
		}

		return idx;
	}

	/**
	 * Returns 0 for one tab and also for none, so callers need isIndexValid to tell the two apart.
	 */
	public synchronized int getMaxTabIndex() {
		int erg = 0;
		if (!btnList.isEmpty())
			erg = btnList.size() - 1;

		return erg;
	}

	public synchronized int getSelectedIndex() {
		return lastSelectedIdx;
	}

	public boolean isScrollPane() {
		return scrollPane;
	}

	/**
	 * Buttons not in btnList are ignored; a known button always triggers relayout, even if it is
	 * already selected.
	 */
	private synchronized void reselect(AbstractButton abs) {
		if (abs != null) {
			int idx = btnList.indexOf(abs);
			if (idx >= 0) {
				lastSelectedIdx = idx;
				relayout();
			}
		}
	}
	
	/**
	 * Returns the HashMap's values view, so it follows later addTab and delTab calls and is not in
	 * tab order.
	 */
	public synchronized Collection<JComponent> getAllComponents(){
		Collection<JComponent> components = null;
		if(componentHash!=null)
			components=componentHash.values();
		return components;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The cast relies on this panel being added as a listener only to tab buttons; in this
		// class that happens only in addTab.
		AbstractButton abs = (AbstractButton) e.getSource();
		reselect(abs);
	}
}

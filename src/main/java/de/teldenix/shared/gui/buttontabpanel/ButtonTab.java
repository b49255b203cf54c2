package de.teldenix.shared.gui.buttontabpanel;

import javax.annotation.Nonnull;
import javax.swing.JComponent;

/**
 * One tab of a ButtonTabPanel: its button title and mnemonic, its content, and its place in the
 * order of the tabs.
 */
public class ButtonTab implements Comparable<ButtonTab> {
	/**
	 * Only order decides compareTo; title, mnemonic and content are ignored.
	 */
	private final int order;
	@Nonnull
	private final String title;
	private final char mnemonic;
	@Nonnull
	private final JComponent content;

	public ButtonTab(int order, @Nonnull String title, char mnemonic, @Nonnull JComponent content) {
		this.order = order;
		this.title = title;
		this.mnemonic = mnemonic;
		this.content = content;
	}

	@Nonnull
	public String getTitle() {
		return title;
	}

	public char getMnemonic() {
		return mnemonic;
	}

	@Nonnull
	public JComponent getContent() {
		return content;
	}

	/**
	 * This is not consistent with equals: two different tabs with the same order give 0, so a
	 * TreeSet would keep only one of them.
	 */
	@Override
	public int compareTo(ButtonTab o) {
		return Integer.compare(order, o.order);
	}
}

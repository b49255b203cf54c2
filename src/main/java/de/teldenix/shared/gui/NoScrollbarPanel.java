/*
 * Panel that can be told to follow a scroll pane's viewport width, height or both, so the matching
 * scrollbar is not needed; scrolling steps are sized from the visible area.
 */
package de.teldenix.shared.gui;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

public class NoScrollbarPanel extends JPanel implements Scrollable {

	private static final long serialVersionUID = 1L;

	private boolean fixedWidth;
	private boolean fixedHeight;
	
	public NoScrollbarPanel(boolean fixedWidth, boolean fixedHeight) {
		super();
		this.fixedWidth = fixedWidth;
		this.fixedHeight = fixedHeight;
	}

	public NoScrollbarPanel(LayoutManager layout, boolean fixedWidth, boolean fixedHeight) {
		super(layout);
		this.fixedWidth = fixedWidth;
		this.fixedHeight = fixedHeight;
	}

	
	@Override
	public Dimension getPreferredScrollableViewportSize() {
		return this.getPreferredSize();
	}

	@Override
	public int getScrollableBlockIncrement(Rectangle visibleRect,
			int orientation, int direction) {
		// Example: a visible area 300 px high scrolls 300 px per block and 30 px per unit; extents
		// under 10 px give a unit step of 0.
		return orientation == SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
	}

	@Override
	public boolean getScrollableTracksViewportHeight() {
		// True makes the viewport size the panel to its own height rather than the preferred
		// height.
		return fixedHeight;
	}

	@Override
	public boolean getScrollableTracksViewportWidth() {
		return fixedWidth;
	}

	@Override
	public int getScrollableUnitIncrement(Rectangle visibleRect,
			int orientation, int direction) {
		return getScrollableBlockIncrement(visibleRect, orientation, direction) / 10;
	}

	
}

/*
 * Draws a Swing border whose title is rendered by a reused JLabel, so the title can hold HTML, and
 * interrupts the wrapped border's line behind that title. getBorderInsets and paintBorder both
 * take the title height from the label returned by getLabel, so the space reserved and the space
 * painted agree. While painting, the label is attached to the bordered component's parent through
 * EvilJLabel.setParent and detached again in a finally block. With a null or empty title the class
 * only passes insets and painting through to the wrapped border.
 */
package de.teldenix.shared.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.Serializable;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("serial")
public class HTMLTitledBorder extends AbstractBorder implements Serializable {

	private static final long serialVersionUID = 1L;

	protected static final int EDGE_SPACING = 2;
	protected static final int TEXT_SPACING = 2;
	protected static final int TEXT_INSET_H = 5;

	/**
	 * Transient and created lazily by getLabel, so a deserialized border rebuilds it on first use.
	 */
	private transient EvilJLabel label;
	/**
	 * Null here makes getBorder fall back to the look and feel's TitledBorder.border.
	 */
	private Border border;
	private String title;
	
	

	/**
	 * This class is a HACK! It allows a JLabel to make another component contain it by calling setParent().
	 */
	private static class EvilJLabel extends JLabel {
		private static final long serialVersionUID = 1L;
		private transient Container parent;
		
		EvilJLabel() {}

		/**
		 * The field is cleared before removeNotify so the old parent is no longer reported while
		 * detaching, and set before addNotify so getParent already returns the new one; passing
		 * the current parent again does nothing.
		 */
		void setParent(Container parent) {
			Container oldParent = this.parent;
			if(oldParent != parent) {
				this.parent = null;
				if(oldParent != null) {
					removeNotify();
				}
				this.parent = parent;
				if(parent != null) {
					addNotify();
				}
			}
		}

		@Override
		public Container getParent() {
			return parent;
		}
	}

	/**
	 * Holds one of the five SwingConstants values accepted by setTitleJustification; LEADING and
	 * TRAILING are resolved against the component's orientation at paint time.
	 */
	private int titleJustification = SwingConstants.LEFT;
	

	public HTMLTitledBorder(String title) {
		setTitle(title);
	}
	public HTMLTitledBorder(Border border, String title) {
		this(title);
		this.border = border;
	}
	
	
	public Insets getBorderInsets(Component c) {
		return getBorderInsets(c, new Insets(0, 0, 0, 0));
	}

	/**
	 * Fills and returns the passed Insets. Example: wrapped insets of 1 on every side and a title
	 * 16 px high give top max(16,1)+4 = 20 and 5 on the other three sides.
	 */
	public Insets getBorderInsets(Component c, Insets insets) {
		Border border = getBorder();
		if (border != null) {
			if (border instanceof AbstractBorder) {
				((AbstractBorder)border).getBorderInsets(c, insets);
			} else {
				Insets i = border.getBorderInsets(c);
				insets.top = i.top;
				insets.right = i.right;
				insets.bottom = i.bottom;
				insets.left = i.left;
			}
		} else {
			insets.bottom = insets.right = insets.top = insets.left = 0;
		}
		
		// Without a title the insets are exactly those of the wrapped border, or zero when there
		// is none.
		if(StringUtils.isEmpty(getTitle()))
			return insets;

		EvilJLabel label = getLabel();
		Dimension prefSize = label.getPreferredSize();

		int labelHeight = prefSize.height;
		insets.top = Math.max(labelHeight, insets.top);
		insets.left += 4;
		insets.right += 4;
		insets.top += 4;
		insets.bottom += 4;

		return insets;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Border border = getBorder();

		if(StringUtils.isEmpty(getTitle())) {
			if(border != null) {
				border.paintBorder(c, g, x, y, width, height);
			}
			return;
		}

		EvilJLabel label = getLabel();
		Dimension labelPrefSize = label.getPreferredSize();
		int labelPrefHeight = labelPrefSize.height;
		int labelPrefWidth = labelPrefSize.width;
		
		// The drawing area shrinks by 2 px on each side, and the title box then starts 5 px
		// further in and is 10 px narrower.
		x += 2;
		y += 2;
		width -= 4;
		height -= 4;

		Rectangle labelBounds = new Rectangle();
		
		labelBounds.x = x + 5;
		labelBounds.y = y;
		labelBounds.width = width - 10;
		labelBounds.height = labelPrefHeight + 2;

		// Centres the smaller of the two. A tall border top gets the label placed in its middle; a
		// tall label instead shifts the border down by half the difference, so its top line runs
		// through the label. Example: label height 18 and border top 1 give diff 8, so the border
		// is drawn from y+8 with 8 px less height.
		if (border != null) {
			Insets borderInsets = border.getBorderInsets(c);
			labelBounds.x += borderInsets.left;
			labelBounds.width -= borderInsets.left + borderInsets.right;
			if(borderInsets.top >= labelBounds.height) {
				labelBounds.y += (borderInsets.top - labelBounds.height) / 2;
			} else {
				int diff = (labelBounds.height - borderInsets.top) / 2;
				y += diff;
				height -= diff;
			}
		}

		boolean ltr = c.getComponentOrientation().isLeftToRight();

		// Example for CENTER: an available width of 184 and a label width of 80 move the label
		// right by (184-80)/2 = 52.
		switch (getAbsoluteTitleAlignment(ltr)) {
		case SwingConstants.LEFT :
			break;
		case SwingConstants.CENTER :
			labelBounds.x += (labelBounds.width - labelPrefWidth) / 2;
			break;
		case SwingConstants.RIGHT :
			labelBounds.x += labelBounds.width - labelPrefWidth;
			break;
		}
		// Caps the box at the preferred width so that the gap cut into the border matches the
		// text, not the whole row.
		labelBounds.width = Math.min(labelPrefWidth, labelBounds.width);

		// Works on a copy of the Graphics so that clip and translation changes stay local; the
		// copy is disposed in finally.
		g = g.create();
		try {
			Rectangle orgClip = g.getClipBounds();
			Rectangle clipRect = new Rectangle(orgClip);

			// The border is painted up to three times under different clips: left of the title,
			// right of it, and below it between the two split points. This leaves the strip behind
			// the title unpainted.
			if(border != null) {
				int split0 = labelBounds.x - EDGE_SPACING;
				if(intersect(clipRect, x, y, split0 - 1, height)) {
					g.setClip(clipRect);
					border.paintBorder(c, g, x, y, width, height);
				}

				clipRect.setBounds(orgClip.getBounds());

				int split1 = split0 + labelBounds.width + TEXT_SPACING * 2;
				if(intersect(clipRect, split1, y, width - split1 + x, height)) {
					g.setClip(clipRect);
					border.paintBorder(c, g, x, y, width, height);
				}

				clipRect.setBounds(orgClip);
				if(intersect(clipRect, x + split0 - 1, labelBounds.y + labelBounds.height, split1 - split0 - 1, y + height - labelBounds.y - labelBounds.height)) {
					g.setClip(clipRect);
					border.paintBorder(c, g, x, y, width, height);
				}
			}

			// This is where the labels contents is actually drawn onto the graphics of the component being
			// given this border. Before we can do the following though, we need all the preparation above.
			label.setParent(c.getParent()); // use a fake EvilJLabel.getParent() to get the component's forground color
			label.validate(); // label is reused

			clipRect.setBounds(orgClip);
			// The label is painted only when its box overlaps the current clip; the translate lets
			// it draw from its own origin.
			if (intersect(clipRect, labelBounds.x, labelBounds.y, labelBounds.width, labelBounds.height)) {
				labelBounds.width = Integer.MAX_VALUE; // remove label ellipsis
				label.setBounds(labelBounds);
				g.setClip(clipRect);

				g.translate(labelBounds.x, labelBounds.y);
				label.paint(g);
			}
		} finally {
			label.setParent(null); // dereference me so the GC can dereference the component that used this Border
			g.dispose();
		}

	}

	/**
	 * Maps LEADING and TRAILING to LEFT or RIGHT by orientation; for example, LEADING in
	 * right-to-left gives RIGHT. Other values pass through unchanged.
	 */
	private int getAbsoluteTitleAlignment(boolean ltr) {
		int align;
		switch(titleJustification) {
		case SwingConstants.LEADING :
			align = ltr ? SwingConstants.LEFT : SwingConstants.RIGHT;
			break;
		case SwingConstants.TRAILING :
			align = ltr ? SwingConstants.RIGHT : SwingConstants.LEFT;
			break;
		default :
			align = titleJustification;
		}
		return align;
	}

	/**
	 * Sets the text on every call, so a changed title shows up in the next size query or paint.
	 */
	private EvilJLabel getLabel() {
		if (label == null) {
			label = new EvilJLabel();
			label.setBackground(new Color(255, 0, 0, 127));
			label.setOpaque(false);
			label.setVerticalAlignment(JLabel.TOP);
		}
		label.setText(title);
		return label;
	}
	
	/**
		 * computes the intersection of two rectangles.
		 * Return true if the rectangles overlap, false otherwise.
		 * If target.width or target.height is 0, rectangle is not considered to overlap.
		 */
		private static boolean intersect(Rectangle target, int rect2X, int rect2Y, int rect2Width, int rect2Height) {
			// Overwrites target with the overlap, which may have zero or negative size. Example:
			// target (0,0,100,50) and rectangle (90,10,30,100) give (90,10,10,40) and true.
			int x1 = Math.max(rect2X, target.x);
			int x2 = Math.min(rect2X + rect2Width, target.x + target.width);
			int y1 = Math.max(rect2Y, target.y);
			int y2 = Math.min(rect2Y + rect2Height, target.y + target.height);
	
			target.x = x1;
			target.y = y1;
			target.width = x2 - x1;
			target.height = y2 - y1;
	
			if (target.width > 0 && target.height > 0) {
				return true;
			} else {
				return false;
			}
	
		}

	
	/**
	 * Can still return null if the look and feel defines no TitledBorder.border; insets and
	 * painting then skip the wrapped border.
	 */
	public Border getBorder() {
		Border b = border;
		if (b == null) {
			b = UIManager.getBorder("TitledBorder.border");
		}
		return b;
	}
	public void setBorder(Border border) {
		this.border = border;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getTitleJustification() {
		return titleJustification;
	}

	/**
	 * Any other value throws IllegalArgumentException and leaves the current justification
	 * unchanged.
	 */
	public void setTitleJustification(int titleJustification) {
		switch(titleJustification) {
		case SwingConstants.LEFT :
		case SwingConstants.CENTER :
		case SwingConstants.RIGHT :
		case SwingConstants.LEADING :
		case SwingConstants.TRAILING :
			this.titleJustification = titleJustification;
			break;
		default :
			throw new IllegalArgumentException("Illegal title justification: " + titleJustification);
		}
	}
}

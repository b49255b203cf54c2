/*
 * Shows one image on a panel and lets the user drag it with the mouse. The inner listener works on
 * shared fields. mouseMoved sets bMouseOverImage when the pointer is inside the image's bounds at
 * (xPosImg, yPosImg) and switches the parent's cursor. mousePressed records the grab offset, and
 * mouseDragged moves the image so that offset stays under the pointer. paint draws at the stored
 * position, or, once after doRotate, rotated by quarter turns about the panel origin. setImage
 * must come before mouse movement or rotation, since both read the image size.
 */
package de.teldenix.shared.gui.image;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JPanel;

public class ImageMove extends JPanel {
	private static final long serialVersionUID = 1L;
	Image image;
	/**
	 * xOff and yOff are the pointer's offset from the image's top-left corner at the last press.
	 */
	int xPosImg, yPosImg, xOff, yOff;
	int time;
	boolean bMouseOverImage = false;
	Graphics2D g2;
	boolean rotate = false;

	public ImageMove() {
		this.xPosImg = this.yPosImg = xOff = yOff = 0;
		DragAnMoveListener dam = new DragAnMoveListener();
		this.addMouseMotionListener(dam);
		this.addMouseListener(dam);
	}

	@Override
	public void paint(Graphics g) {
		super.paintComponent(g);
		g2 = (Graphics2D) g;
		if (rotate) {
			// Each unit of time is a quarter turn: 1 gives 90 degrees, 2 gives 180.
			g2.rotate(Math.toRadians(90 * time));
			// Drawing at minus half the size centres the image on the origin, which is the
			// rotation pivot.
			g2.drawImage(image, (-1 * image.getWidth(this) / 2),
					(-1 * image.getHeight(this) / 2), this);
			// Reset so the next paint draws unrotated at the stored position.
			rotate = false;
		} else {
			g2.drawImage(image, this.xPosImg, this.yPosImg, this);
		}
	}

	public void setImage(Image image) {
		this.image = image;
		this.setPreferredSize(new Dimension(image.getWidth(null), image
				.getHeight(null)));
		this.repaint();
	}

	public void doRotate(int time) {
		rotate = true;
		this.time = time;
		// A 200x100 image is placed at (-100, -50), the same spot used for the rotated draw.
		this.xPosImg = (-1 * image.getWidth(this) / 2);
		this.yPosImg = (-1 * image.getHeight(this) / 2);
		this.xOff = 0;
		this.yOff = 0;
		DragAnMoveListener dam = new DragAnMoveListener();
		this.addMouseMotionListener(dam);
		this.addMouseListener(dam);
		this.revalidate();
		this.repaint();
	}

	class DragAnMoveListener extends MouseMotionAdapter implements
			MouseListener {
		@Override
		public void mouseDragged(MouseEvent e) {
			if (bMouseOverImage) {
				xPosImg = e.getX() - xOff;
				yPosImg = e.getY() - yOff;
				repaint();
			}
		}

		@Override
		public void mousePressed(MouseEvent e) {

			// Image at (10, 10) and press at (15, 20) give an offset of (5, 10). Dragging to (40,
			// 40) then places the image at (35, 30).
			xOff = e.getX() - xPosImg;
			yOff = e.getY() - yPosImg;

		}

		@Override
		public void mouseMoved(MouseEvent me) {
			Rectangle r = new Rectangle(xPosImg, yPosImg, image.getWidth(null),
					image.getHeight(null));
			if (r.contains(new Point(me.getX(), me.getY()))) {
				bMouseOverImage = true;
				getParent().setCursor(new Cursor(Cursor.HAND_CURSOR));
			} else {
				bMouseOverImage = false;
				getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		}

		@Override
		public void mouseClicked(MouseEvent me) {
		}

		@Override
		public void mouseReleased(MouseEvent me) {
		}

		@Override
		public void mouseEntered(MouseEvent me) {
		}

		@Override
		public void mouseExited(MouseEvent me) {
		}
	}

}

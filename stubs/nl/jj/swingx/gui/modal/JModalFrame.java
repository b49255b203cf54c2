package nl.jj.swingx.gui.modal;

import javax.swing.JFrame;

/**
 * Stand-in for the outside library's modal frame, which no package registry serves: a plain
 * JFrame, without the blocking of other windows.
 */
public class JModalFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	public JModalFrame() {
		super();
	}
}

/*
 * Checks the OK/cancel frame. Its shown size is expected to combine the stored size with the sizes
 * given to showFrame. Its buttons are retitled and hidden by ReturnStatus, and the window close
 * box goes through the panel's preCancelClick, which can veto it. A click on OK disposes the
 * frame, stores its size under the key, and is expected to invoke the static releaseResources of
 * the class passed to the constructor.
 */
package de.teldenix.shared.gui.frame;

import static de.teldenix.shared.gui.GuiTestSupport.button;
import static de.teldenix.shared.gui.GuiTestSupport.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.teldenix.shared.dialog.PreOKCancelListener;
import de.teldenix.shared.dialog.ReturnStatus;
import de.teldenix.shared.utils.internalprefs.InternalPreferences;

import java.awt.Dimension;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class GuiOKCancelFrameTest {
	/**
	 * This counter is static because the frame receives only the Class object, not an instance, so
	 * the test reads the count here.
	 */
	static int released;

	public static void releaseResources() {
		released++;
	}

	static class Panel extends JPanel implements PreOKCancelListener {
		private static final long serialVersionUID = 1L;
		boolean allowCancel;

		@Override
		public boolean preOKClick() {
			return true;
		}

		@Override
		public boolean preCancelClick() {
			return allowCancel;
		}
	}

	@Test
	void frameUsesStoredSizeTakesButtonTextsAndSavesSizeOnClose() throws Exception {
		String key = "GuiOKCancelFrameTest.size";
		InternalPreferences.setPref(key, "300,900", false);
		Panel panel = new Panel();
		OKCancelFrame f = new OKCancelFrame("Fenster", panel, true, true, GuiOKCancelFrameTest.class);
		edt(() -> f.showFrame(key, 400, 600));
		assertTrue(f.isShowing());
		// Stored "300,900" and arguments 400 and 600 give 400 x 900, the larger value in each
		// dimension.
		assertEquals(new Dimension(400, 900), f.getPreferredSize());

		f.setButtonText(ReturnStatus.OK, "Speichern");
		f.setButtonVisible(ReturnStatus.CANCEL, false);
		// The empty task drains the event queue, so whatever the setters posted to the EDT is
		// applied before the buttons are checked.
		edt(() -> {
		});
		assertTrue(button(f, "Speichern").isVisible());
		assertFalse(button(f, "Abbrechen").isVisible());

		// allowCancel is false, so preCancelClick returns false and the close box leaves the frame
		// open.
		edt(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
		assertTrue(f.isShowing(), "pre-cancel check vetoes the close box");
		edt(() -> {
			f.setSize(520, 410);
			button(f, "Speichern").doClick();
		});
		assertFalse(f.isDisplayable());
		// The size is stored as "width,height" from the frame's size at the moment OK is clicked.
		assertEquals("520,410", InternalPreferences.getPref(key));
		assertEquals(1, released);
	}
}

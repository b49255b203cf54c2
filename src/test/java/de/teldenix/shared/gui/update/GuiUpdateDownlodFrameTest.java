/*
 * Drives the update download frame through its button states. DOWNLOADING shows the download bar,
 * labels the button as cancel and clears any earlier cancel request. A button click in that state
 * sets the cancel flag. IDLE hides the frame and the bar and restores the download label but keeps
 * the flag. A second progress bar for installing the update stays hidden until it is switched on,
 * and must then lie below the download bar and inside the content pane. All changes go through
 * edt, and the assertions run after it returns.
 */
package de.teldenix.shared.gui.update;

import static de.teldenix.shared.gui.GuiTestSupport.edt;
import static de.teldenix.shared.gui.GuiTestSupport.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.teldenix.shared.gui.update.UpdateDownlodFrame.ButtonsState;

import javax.swing.JButton;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GuiUpdateDownlodFrameTest {

	@Test
	void downloadStateProgressAndCancel() throws Exception {
		UpdateDownlodFrame frame = new UpdateDownlodFrame();
		// Components are looked up by type in component order. The frame's only button comes
		// first, and the first progress bar is the download bar.
		JButton btn = find(frame, JButton.class).get(0);
		JProgressBar bar = find(frame, JProgressBar.class).get(0);
		try {
			edt(() -> {
				frame.setVisible(true);
				frame.changeState(ButtonsState.DOWNLOADING);
				frame.setDownloadProgressBarMax(200);
				frame.setDownloadProgress(50);
				frame.setDownloadProgressText("25 %");
			});
			assertEquals("Download abbrechen", btn.getText());
			assertTrue(bar.isVisible());
			// With the bar's minimum at 0, progress 50 of maximum 200 is 0.25 complete.
			assertEquals(0.25, bar.getPercentComplete(), 1e-9);
			assertEquals("25 %", bar.getString());
			assertFalse(frame.isCanceled());
			edt(btn::doClick);
			assertTrue(frame.isCanceled());

			edt(() -> frame.changeState(ButtonsState.IDLE));
			assertFalse(frame.isVisible());
			assertFalse(bar.isVisible());
			assertEquals("Update herunterladen und installieren", btn.getText());
			// IDLE leaves the cancel flag set. Only entering DOWNLOADING again resets it, as the
			// next lines check.
			assertTrue(frame.isCanceled(), "the cancel request stays until the next download");
			edt(() -> frame.changeState(ButtonsState.DOWNLOADING));
			assertFalse(frame.isCanceled());

			// the update bar sits in the window under the download bar, hidden until made visible
			JProgressBar update = find(frame, JProgressBar.class).get(1);
			assertFalse(update.isVisible());
			edt(() -> {
				frame.setVisible(true);
				frame.setUpdateProgressBarVisible(true);
				frame.setUpdateProgressBarMax(10);
				frame.setUpdateProgress(5);
				frame.setUpdateProgressText("Installiere 5 von 10");
			});
			assertTrue(update.isShowing());
			assertTrue(update.getHeight() > 0);
			// The bar's bounds are converted into content-pane coordinates, so the check shows
			// that the bar lies inside the window.
			assertTrue(frame.getContentPane().getBounds().contains(
					SwingUtilities.convertRectangle(update.getParent(), update.getBounds(), frame.getContentPane())), "inside the window");
			assertTrue(update.getY() > bar.getY());
			// Progress 5 of maximum 10 gives 0.5.
			assertEquals(0.5, update.getPercentComplete(), 1e-9);
			assertEquals("Installiere 5 von 10", update.getString());
		} finally {
			edt(frame::dispose);
		}
	}
}

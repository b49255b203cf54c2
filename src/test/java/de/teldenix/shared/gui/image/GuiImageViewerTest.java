/*
 * Checks that the image viewer loads a file into its original image and sizes its view to it. A
 * file that cannot be decoded is marked corrupt, and the dialog that appears is disposed through
 * whenShowing. A second test drags an ImageMove image with synthetic mouse events: the position
 * moves by the mouse delta only when the press starts on the image.
 */
package de.teldenix.shared.gui.image;

import static de.teldenix.shared.gui.GuiTestSupport.whenShowing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.teldenix.shared.cache.CacheUtil;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuiImageViewerTest {

	@Test
	void imageFileIsShownAndAnUnreadableOneIsMarkedCorrupt(@TempDir Path dir) throws Exception {
		File png = dir.resolve("bild.png").toFile();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		CacheUtil.initCache(null, false, false, false);
		ImageViewer viewer = new ImageViewer(png);
		assertFalse(viewer.isImageCorrupt());
		assertEquals(40, viewer.getOriginalImage().getWidth());
		// The view's preferred height equals the image height of 30.
		assertEquals(30, viewer.getViewer().getPreferredSize().height);

		File broken = dir.resolve("kaputt.png").toFile();
		Files.write(broken.toPath(), new byte[] { 1, 2, 3 });
		// The handler is registered before the broken file is loaded, so the dialog raised for it
		// is disposed instead of blocking the test.
		whenShowing(w -> w instanceof JDialog, w -> w.dispose());
		viewer.setImageFile(broken);
		assertTrue(viewer.isImageCorrupt());
	}

	@Test
	void imageIsDraggedWithTheMouse() {
		ImageMove move = new ImageMove();
		new JPanel().add(move);
		move.setImage(new BufferedImage(50, 20, BufferedImage.TYPE_INT_RGB));
		assertEquals(50, move.getPreferredSize().width);
		// Starting from 0,0, a press at (10, 10) and a drag to (40, 25) move the image by the
		// delta: 40 - 10 = 30 and 25 - 10 = 15.
		move.dispatchEvent(new MouseEvent(move, MouseEvent.MOUSE_MOVED, 0, 0, 10, 10, 0, false));
		move.dispatchEvent(new MouseEvent(move, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, false));
		move.dispatchEvent(new MouseEvent(move, MouseEvent.MOUSE_DRAGGED, 0, 0, 40, 25, 1, false));
		assertEquals(30, move.xPosImg);
		assertEquals(15, move.yPosImg);
		// The image now covers x 30..80 and y 15..35, so (5, 5) lies outside it and the following
		// drag leaves xPosImg at 30.
		move.dispatchEvent(new MouseEvent(move, MouseEvent.MOUSE_MOVED, 0, 0, 5, 5, 0, false));
		move.dispatchEvent(new MouseEvent(move, MouseEvent.MOUSE_DRAGGED, 0, 0, 90, 90, 1, false));
		assertEquals(30, move.xPosImg, "a drag that starts beside the image does not move it");
	}
}

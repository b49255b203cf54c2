/*
 * Checks the 150-pixel-wide bar from JasperUtils.createPictureOfRange. For 80.0 it is green at x
 * 50, transparent (RGB 0) at x 100 and black at the right edge. For 300.0 it is red near the right
 * end.
 */
package de.teldenix.ushared.jasper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class GuiJasperUtilsTest {

	@Test
	void rangeBarIsGreenUpToHundredAndRedAbove() {
		BufferedImage ok = JasperUtils.createPictureOfRange(80.0);
		assertEquals(150, ok.getWidth());
		assertEquals(Color.GREEN.getRGB(), ok.getRGB(50, 5));
		assertEquals(0, ok.getRGB(100, 5));
		assertEquals(Color.BLACK.getRGB(), ok.getRGB(149, 5));
		BufferedImage high = JasperUtils.createPictureOfRange(300.0);
		assertEquals(Color.RED.getRGB(), high.getRGB(140, 5));
	}
}

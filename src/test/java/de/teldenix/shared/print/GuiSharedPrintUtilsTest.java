/*
 * Checks that paper sizes come out in points, at 72/25.4 points per millimetre, and that
 * createPaper scales a size and its margins.
 */
package de.teldenix.shared.print;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

import org.junit.jupiter.api.Test;

class GuiSharedPrintUtilsTest {

	private static void assertSize(double wMM, double hMM, Paper p) {
		assertEquals(wMM * 72 / 25.4, p.getWidth(), 1e-6);
		assertEquals(hMM * 72 / 25.4, p.getHeight(), 1e-6);
	}

	@Test
	void paperSizesInPoints() {
		assertSize(210, 297, SharedPrintUtils.getA4Paper(PageFormat.PORTRAIT));
		assertSize(297, 210, SharedPrintUtils.getA4Paper(PageFormat.LANDSCAPE));
		assertSize(148, 210, SharedPrintUtils.getA5Paper(PageFormat.PORTRAIT));
		assertSize(105, 148, SharedPrintUtils.getA6Paper(PageFormat.PORTRAIT));
		assertSize(105, 74, SharedPrintUtils.getA7Paper(PageFormat.LANDSCAPE));
		// getOtherPaper reads "WxH" text. With orientation 0, which is PageFormat.LANDSCAPE, the
		// sides swap, so "100x200" gives 200 by 100 mm. Text without an "x" throws.
		assertSize(200, 100, SharedPrintUtils.getOtherPaper("100x200", 0));
		assertSize(100, 200, SharedPrintUtils.getOtherPaper("100x200", 1));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> SharedPrintUtils.getOtherPaper("100", 1));

		// Here every value is scaled by 10, and the four rectangle values act as left, right, top
		// and bottom margins: x becomes 100, y becomes 300, the width is 1000−100−200 and the
		// height is 2000−300−400.
		Paper p = SharedPrintUtils.createPaper(new Dimension(100, 200), 254, new Rectangle2D.Double(10, 20, 30, 40));
		assertEquals(1000, p.getWidth(), 1e-6);
		assertEquals(100, p.getImageableX(), 1e-6);
		assertEquals(300, p.getImageableY(), 1e-6);
		assertEquals(700, p.getImageableWidth(), 1e-6);
		assertEquals(1300, p.getImageableHeight(), 1e-6);
	}
}

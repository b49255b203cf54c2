/*
 * Renders the points bar of StrukturZuschlagUtils and probes single pixels for the colour of each
 * range, then checks the HTML hint text built for a points total. The x helper turns a points
 * value into a pixel column, using the factor of image width over the 220-point span. darkPixels
 * counts dark, opaque pixels from a given row down, which shows that labels were drawn. The hint
 * checks look at the order of the table rows, at a single points row and at balanced bold tags.
 */
package de.teldenix.shared.budget;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class RulesStrukturZuschlagTest {

    /**
     * Scales points to a pixel column and truncates the result. With the 1200-pixel image over 220
     * points the factor is about 5.4545, so 125 points lands on column 681 and 50 points on column
     * 272.
     */
    private static int x(int points, double factor) {
        return (int) (points * factor);
    }

    /**
     * Counts pixels that are not fully transparent and whose red, green and blue add up to less
     * than 300, which is dark text. Lighter anti-aliased edges are left out of the count.
     */
    private static int darkPixels(BufferedImage img, int fromY) {
        int n = 0;
        for (int y = fromY; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                Color c = new Color(img.getRGB(x, y), true);
                if (c.getAlpha() > 0 && c.getRed() + c.getGreen() + c.getBlue() < 300) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    void drawsChartAndHint() {
        // With both flags true the image comes out 1200x240 although 300 and 20 are passed; with
        // both flags false, in the second test, it matches the 220x20 that is passed.
        BufferedImage img = StrukturZuschlagUtils.getStrukturZuschlagImage(100, 150, 200, 170, true, true, 300, 20);
        assertEquals(1200, img.getWidth());
        assertEquals(240, img.getHeight());
        // Pixels per point, because the assertions below take the bar to span 0 to 220 points
        // across the full width.
        double f = 1200.0 / 220;
        assertEquals(Color.LIGHT_GRAY.getRGB(), img.getRGB(x(50, f), 40));
        assertEquals(Color.GREEN.getRGB(), img.getRGB(x(125, f), 40));
        assertEquals(Color.YELLOW.getRGB(), img.getRGB(x(190, f), 40));
        assertEquals(Color.RED.getRGB(), img.getRGB(x(210, f), 40));
        // The blue marker for 170 points is probed 4 pixels right of column 927 (170 × 5.4545,
        // truncated), which lies inside its drawn width.
        assertEquals(Color.BLUE.getRGB(), img.getRGB(x(170, f) + 4, 40));
        // Column 0 is black in this mode, unlike the gray column 0 in the second test.
        assertEquals(Color.BLACK.getRGB(), img.getRGB(0, 40));
        // Rows from 80 down lie under the bar; more than 500 dark pixels there show that text was
        // drawn.
        assertTrue(darkPixels(img, 80) > 500, "labels under the bar");
        String hint = StrukturZuschlagUtils.getZuschlagHintText(100, 150, 200, 170, 12, 34.5);
        assertTrue(hint.startsWith("<html><b><u>Strukturzuschlag</u></b><table"), hint);
        assertTrue(hint.contains("<td>Erreichte Punktzahl: </td><td align=\"right\">170</td>"), hint);
        // Commas are swapped for dots so the check holds whatever decimal separator the default
        // locale uses when it formats 34.5.
        assertTrue(hint.replace(',', '.').contains("34.50 &euro;"), hint);
    }

    @Test
    void chartWithoutThresholdCalculationOrDescription() {
        // 250 points lie beyond the 220-wide scale. With both flags false the image is 220x20,
        // which is one pixel per point.
        BufferedImage img = StrukturZuschlagUtils.getStrukturZuschlagImage(100, 150, 200, 250, false, false, 220, 20);
        assertEquals(220, img.getWidth());
        assertEquals(20, img.getHeight());
        assertEquals(Color.GRAY.getRGB(), img.getRGB(0, 10));
        assertEquals(Color.LIGHT_GRAY.getRGB(), img.getRGB(50, 10));
        assertEquals(Color.GREEN.getRGB(), img.getRGB(150, 10));
        // Column 210 is still green, so in this mode the range from 150 on stays green to the
        // right edge, with none of the yellow and red of the first test.
        assertEquals(Color.GREEN.getRGB(), img.getRGB(210, 10));
        // points above the limit leave no marker inside the image
        for (int x = 0; x < img.getWidth(); x++) {
            assertFalse(img.getRGB(x, 10) == Color.BLUE.getRGB(), "x " + x);
        }
    }

    @Test
    void hintPlacesPointsRowInItsRangeAndClosesBold() {
        // 80 lies below all three limits, 230 above all of them, and the mid case of 150 equals
        // the middle limit.
        String low = StrukturZuschlagUtils.getZuschlagHintText(100, 150, 200, 80, 0, 0);
        String high = StrukturZuschlagUtils.getZuschlagHintText(100, 150, 200, 230, 5, 1.5);
        String points = "<td>Erreichte Punktzahl: </td>";
        assertTrue(low.indexOf(points) < low.indexOf("Voller Zuschlag"));
        assertTrue(high.indexOf(points) > high.indexOf("Kein weiterer Zuschlag"));
        String mid = StrukturZuschlagUtils.getZuschlagHintText(100, 150, 200, 150, 5, 1.5);
        // A total equal to the 150 limit is placed after the full-surcharge row and before the
        // half-surcharge row.
        assertTrue(mid.indexOf(points) > mid.indexOf("Voller") && mid.indexOf(points) < mid.indexOf("Halber"));
        for (String h : new String[] { low, high, mid }) {
            // A split limit of -1 keeps trailing empty pieces, so the number of pieces minus one
            // is the exact count of the points cell, which must be 1.
            assertEquals(1, h.split(java.util.regex.Pattern.quote(points), -1).length - 1);
            // Equal piece counts for the opening and the closing bold tag mean that every bold
            // section is closed.
            assertEquals(h.split("<b>", -1).length, h.split("</b>", -1).length, h);
        }
    }
}

/*
 * Builds java.awt.print.Paper objects from sheet sizes given in millimetres and converts them to
 * points at a chosen resolution, which is 72 per inch by default. The A4 to A7 helpers and
 * getOtherPaper pick a width and height by orientation. They pass through the createPaper
 * overloads, which end in the four-argument version that sets both the paper size and its
 * imageable area. PageSize holds portrait dimensions of standard sheets and envelopes and swaps
 * them for landscape.
 */
package de.teldenix.shared.print;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

import javax.annotation.Nonnull;

public class SharedPrintUtils {

    public static final Font FONT_FORMS_10 = new Font("Monospaced", Font.PLAIN, 10);
    public static final int INCH = 72;

    @Nonnull
    public static Paper getA4Paper(final int format) {
        return createPaper(PageSize.DIN_A4.getSize(format));
    }

    @Nonnull
    public static Paper getA5Paper(final int format) {
        return createPaper(PageSize.DIN_A5.getSize(format));
    }

    @Nonnull
    public static Paper getA6Paper(final int format) {
        return createPaper(PageSize.DIN_A6.getSize(format));
    }

    @Nonnull
    public static Paper getA7Paper(final int format) {
        return createPaper(PageSize.DIN_A7.getSize(format));
    }

    /**
     * Reads a size written as two integers joined by "x", with the portrait width first. Format 1
     * (portrait) takes width from split[0] and height from split[1], and format 0 swaps them, so
     * "100x150" with 0 gives 150 by 100 mm. Any other format value, or text without an "x", causes
     * an index exception, and non-numeric parts cause a NumberFormatException.
     */
    @Nonnull
    public static Paper getOtherPaper(@Nonnull final String page, final int format) {
        final String[] split = page.split("x");

        final int wMM = Integer.parseInt(split[1 - format]);
        final int hMM = Integer.parseInt(split[0 + format]);

        return createPaper(new Dimension(wMM, hMM));
    }

    /**
     * @param size size in mm, converted at 72 PPI (1 inch == 2.54 cm)
     */
    @Nonnull
    private static Paper createPaper(@Nonnull final Dimension size) {
        return createPaper(size, INCH);
    }

    @Nonnull
    public static Paper createPaper(@Nonnull final Dimension size, final int resolution) {
        return createPaper(size, resolution, new Rectangle2D.Double(0, 0, 0, 0));
    }

    @Nonnull
    public static Paper createPaper(@Nonnull final Dimension size, final int resolution,
            @Nonnull final Rectangle2D margin) {

        return createPaper(size.width, size.height, resolution, margin);
    }

    @Nonnull
    public static Paper createPaper(final double width, final double height, final int resolution,
            @Nonnull final Rectangle2D margin) {
        final Paper paper = new Paper();

        // Millimetres become points as mm * resolution / 25.4; A4 portrait at 72 gives 210*72/25.4
        // ≈ 595.3 by 297*72/25.4 ≈ 841.9.
        paper.setSize(width * resolution / MM_PER_INCHE, height * resolution / MM_PER_INCHE);

        // The margin rectangle carries four millimetre margins rather than a rectangle: x is left,
        // y is right, width is top and height is bottom. A zero rectangle makes the imageable area
        // the whole sheet.
        final double leftMargin = margin.getX();
        final double rightMargin = margin.getY();
        final double topMargin = margin.getWidth();
        final double bottomMargin = margin.getHeight();

        paper.setImageableArea(leftMargin * resolution / MM_PER_INCHE, topMargin * resolution / MM_PER_INCHE,
                (width - leftMargin - rightMargin) * resolution / MM_PER_INCHE,
                (height - topMargin - bottomMargin) * resolution / MM_PER_INCHE);

        return paper;
    }

    public enum PageSize {
        DIN_A4(210, 297), DIN_A5(148, 210), DIN_A6(105, 148), DIN_A7(74, 105), DIN_LANG(110, 220), DIN_C6(114,
                162), DIN_B6(125, 176), DIN_C6_5(114,
                        229), DIN_C5(162, 229), DIN_B5(176, 250), DIN_E5(200, 280), DIN_C4(229, 324), DIN_B4(250,
                                353), DIN_E4(280, 400);

        private final int width;
        private final int height;

        private PageSize(final int width, final int height) {
            this.width = width;
            this.height = height;

        }

        /**
         *
         * @param format 0: querformat 1: hochformat
         */
        @Nonnull
        public Dimension getSize(final int format) {
            // Only PageFormat.PORTRAIT (1) yields portrait; 0 and every other value yield
            // landscape.
            return (format == PageFormat.PORTRAIT) ? getSizeAsPortrait() : getSizeAsLandscape();
        }

        @Nonnull
        public Dimension getSizeAsPortrait() {
            return new Dimension(width, height);
        }

        @Nonnull
        public Dimension getSizeAsLandscape() {
            return new Dimension(height, width);
        }

    }

    public static double CM_PER_INCHE = 2.54;
    /**
     * Computed once when the class is initialised, so a later change to CM_PER_INCHE does not
     * reach it.
     */
    public static double MM_PER_INCHE = SharedPrintUtils.CM_PER_INCHE * 10.0;

}

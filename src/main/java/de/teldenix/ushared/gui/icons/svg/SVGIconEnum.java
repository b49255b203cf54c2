/*
 * Lists the SVG icons known to the icon system, each with a base name and a default pixel size,
 * and turns the base name into a file name and a resource path under svg/.
 */
package de.teldenix.ushared.gui.icons.svg;

import de.teldenix.ushared.gui.icons.IconEnumInterface;

import javax.annotation.Nonnull;

public enum SVGIconEnum implements IconEnumInterface {
    WARNING_SIGN("warning_sign", 24, 24);
    @Nonnull private final String filename;
    private final int defaultWidth;
    private final int defaultHeigth;

    SVGIconEnum(@Nonnull String filename, int defaultWidth, int defaultHeigth) {
        this.filename = filename;
        this.defaultWidth = defaultWidth;
        this.defaultHeigth = defaultHeigth;

    }

    @Override
    @Nonnull
    public String getFilename() {
        return filename + ".svg";
    }

    @Override
    @Nonnull
    public String getPath() {
        // For WARNING_SIGN this yields "svg/warning_sign.svg".
        return "svg/" + getFilename();
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public int getDefaultHeigth() {
        return defaultHeigth;
    }
}

/*
 * Stores one unchangeable drawing path of an SVGIcon: the path string plus stroke and fill colours
 * held as ints, serialized along with the icon that holds it.
 */
package de.teldenix.ushared.gui.icons.svg;

import java.io.Serializable;

import javax.annotation.Nonnull;

public class SVGIconPath implements Serializable {

    private static final long serialVersionUID = -4397968467161081842L;
    @Nonnull
    private final String path;
    private final int strokeColor;
    private final int fillColor;

    public SVGIconPath(@Nonnull String path, int strokeColor, int fillColor) {
        this.path = path;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
    }

    @Nonnull
    public String getPath() {
        return path;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

}

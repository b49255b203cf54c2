/*
 * Holds one vector icon as an icon constant, a width and height that stay 0.0 until set, and an
 * ordered list of drawing paths that callers fill through addPath after construction. The icon and
 * its SVGIconPath elements are Serializable together.
 */
package de.teldenix.ushared.gui.icons.svg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class SVGIcon implements Serializable {

    private static final long serialVersionUID = -7311966784456701009L;
    @Nonnull
    private final SVGIconEnum icon;
    private       double      width;
    private       double      height;
    @Nonnull
    private final List<SVGIconPath> paths;

    public SVGIcon(@Nonnull SVGIconEnum icon) {
        this.icon = icon;
        paths = new ArrayList<>();
    }

    @Nonnull
    public SVGIconEnum getIcon() {
        return icon;
    }

    @Nonnull
    public List<SVGIconPath> getPaths() {
        // Returns the backing list itself, so adding to or removing from it changes this icon's
        // paths.
        return paths;
    }

    public void addPath(@Nonnull SVGIconPath path) {
        paths.add(path);
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}

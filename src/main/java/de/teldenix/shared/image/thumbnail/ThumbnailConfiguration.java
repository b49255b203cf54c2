/*
 * Pairs a thumbnail size with a font, both set once in the constructor. It also offers a shared
 * default of 210 by 297 with a 12-point plain sans-serif font, and the directory and prefix under
 * which stored thumbnails are looked up.
 */
package de.teldenix.shared.image.thumbnail;

import java.awt.Dimension;
import java.awt.Font;

import javax.annotation.Nonnull;

/**
 * THREAD-SAVE
 */
public class ThumbnailConfiguration {

  // Default Thumbnail Directory
  public static final String                THUMBNAILS_DIR = "Thumbnails";

  /**
   * The thumbnail file name is this prefix plus the image name without its extension plus ".jpg",
   * e.g. photo.png gives TmbNl_photo.jpg.
   */
  public static final String                THUMBNAILS_PREFIX = "TmbNl_";

  @Nonnull
  private static ThumbnailConfiguration defaultInstance;
  static {
    final Font defaultFont = new Font("sansserif", Font.PLAIN, 12);
    final Dimension defaultSize = new Dimension(210, 297);
    defaultInstance = new ThumbnailConfiguration(defaultSize, defaultFont);
  }

  @Nonnull
  private final Dimension                   size;

  @Nonnull
  private final Font                        font;

  public ThumbnailConfiguration(@Nonnull Dimension size,
      @Nonnull Font font) {
    this.size = size;
    this.font = font;
  }

  public static @Nonnull ThumbnailConfiguration defaultInstance() {
    return defaultInstance;
  }

  public @Nonnull Dimension getSize() {
    return size;
  }

  public @Nonnull Font getFont() {
    return font;
  }

  @Override
  public @Nonnull String toString() {
    return "ThumbnailConfiguration [size=" + size + ", font=" + font + "]";
  }

}

/*
 * Describes each supported image format with a lower-case type name, its file extensions with
 * leading dots and an "image/..." MIME type, all built from the constant's arguments. Two fixed
 * sets say which formats can be read or written. A table filled once at class load maps each
 * extension without its dot back to its format.
 */
package de.teldenix.shared.image;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings({ "javadoc" })
public enum ImageFormat {

  // @formatter:off
  JPG("jpg", "jpeg"),
  PNG("png"),
  GIF("gif"),
  BMP("bmp"),
  PSD("psd"),
  TGA("tga"),
  TIF("tif", "tiff");
  // @formatter:on

  @Nonnull
  private final String        typeName;

  @Nonnull
  private final String[]      extensions;

  @Nonnull
  private final String        mimeType;

  // Every format except TGA; canRead and getReadFormats both read this set.
  @Nonnull
  public final static Set<ImageFormat> CAN_READ  = EnumSet.complementOf(EnumSet.of(TGA));

  // Every format except TIF.
  @Nonnull
  public final static Set<ImageFormat> CAN_WRITE = EnumSet.complementOf(EnumSet.of(TIF));

  // Keys are lower-case extensions without the dot, e.g. "jpeg" maps to JPG.
  @Nonnull
  private final static HashMap<String, ImageFormat> typeName2Format = new HashMap<>();

  static {
    for (ImageFormat f : values()) {
      for (String ex : f.getExtensions()) {
        // substring(1) drops the leading dot that the constructor adds.
        typeName2Format.put(ex.substring(1), f);
      }
    }
  }

  // The first argument gives the type name and the last one the MIME type, e.g. TIF("tif", "tiff")
  // yields "image/tiff" and extensions ".tif", ".tiff".
  private ImageFormat(String... args) {
    this.typeName = args[0].toLowerCase();
    this.mimeType = "image/" + args[args.length - 1].toLowerCase();

    this.extensions = new String[args.length];
    for (int i = 0; i < args.length; i++) {
      this.extensions[i] = "." + args[i].toLowerCase();
    }
  }

  @Nonnull
  public String getTypeName() {
    return this.typeName;
  }

  @Nonnull
  public String[] getExtensions() {
    return this.extensions;
  }

  @Nonnull
  public String getMimeType() {
    return this.mimeType;
  }

  public boolean canRead() {
    return CAN_READ.contains(this);
  }

  public boolean canWrite() {
    return CAN_WRITE.contains(this);
  }

  @Nonnull
  public static ImageFormat[] getReadFormats() {
    // EnumSet iterates in declaration order, so this gives JPG, PNG, GIF, BMP, PSD, TIF.
    ImageFormat[] arr = new ImageFormat[CAN_READ.size()];
    CAN_READ.toArray(arr);
    return arr;
  }

  @Nonnull
  public static ImageFormat[] getWriteFormats() {
    ImageFormat[] arr = new ImageFormat[CAN_WRITE.size()];
    CAN_WRITE.toArray(arr);
    return arr;
  }

  @Nullable
  public static ImageFormat getFormatByExtension(String extention) {
    // Exact-key lookup, so "tiff" gives TIF while ".tiff" or "TIFF" give null.
    return typeName2Format.get(extention);
  }

  @Nonnull
  public static String[] getExtensionsOf(boolean withLeadingDots, @Nonnull ImageFormat... formats) {
    // Null formats are skipped; getExtensionsOf(false, JPG, TIF) yields jpg, jpeg, tif, tiff.
    ArrayList<String> list = new ArrayList<>();
    for (ImageFormat imgFmt : formats) {
      if (imgFmt != null) {
        String[] exArr = imgFmt.getExtensions();
        for (String ext : exArr) {
          if (StringUtils.isNotBlank(ext)) {
            if (withLeadingDots) {
              list.add(ext);
            } else {
              list.add(ext.substring(1)); // entfernt den fuehrenden
                                          // Punkt der
              // Extension
            }
          }
        }
      }
    }
    String[] arr = new String[list.size()];
    return list.toArray(arr);
  }

}

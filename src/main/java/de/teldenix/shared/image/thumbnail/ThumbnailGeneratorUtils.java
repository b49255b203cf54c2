package de.teldenix.shared.image.thumbnail;

import de.teldenix.shared.FileUtils;
import de.teldenix.shared.image.ImageFormat;
import de.teldenix.shared.image.ImageUtils;
import de.teldenix.ushared.Tupel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.EnumSet;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.io.FilenameUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Hilfsklasse zum generieren einer Minature
 */
public class ThumbnailGeneratorUtils {
  private static final Logger LOG = LogManager.getLogger(ThumbnailGeneratorUtils.class);

  // Verweis, dass es eine unlesbare Kompressed Datei ist (z.B. Jpeg)
  private static final String CORRUPT_FILE = "beschädigt";

  /**
   * Result B is true when a cached or new thumbnail was made and false when the placeholder image
   * is returned.
   */
  @Nonnull
  public static Tupel<BufferedImage, Boolean> generateThumbnailAsBufferedImage(@Nonnull Path path2file,
      @Nonnull ThumbnailConfiguration config) {
    Tupel<BufferedImage, Boolean> erg = new Tupel<>(null, true);
    // A thumbnail already in the cache folder is used first, whatever its size, and the configured
    // size is ignored.
    BufferedImage img = takeCreatedThumbnailsIfExist(path2file);
    if (img == null) {
      img = createThumbnail(path2file, config.getSize());
      if (img == null) {
        LOG.debug("konnte die Vorschau nicht erstellen.");
        img = createDefaultImage(config);
        erg.setB(false); // Ergebniswert, dass Thumbnail nicht richtig erstellt
                         // wurde
      }
    }
    erg.setA(img);
    return erg;
  }

  @Nullable // Ggf. Image ohne Thumbnail Erzeugungsparameter
  private static BufferedImage takeCreatedThumbnailsIfExist(@Nonnull Path path2file) {
    // Schaue, ob vielleicht eine Thumbnails-Directory existiert in dem schon
    // ein Thumbnail generiert wurde
    BufferedImage image = null;
    Path parent = path2file.getParent();
    // A path without a parent, such as a bare file name, has no cache folder to look in.
    if(parent  == null)
      return null;
    Path path2thumbDir = Paths.get(parent.toString(), ThumbnailConfiguration.THUMBNAILS_DIR);
    // Cached thumbnails always use the ".jpg" extension, whatever format the source file has.
    String fileName = ThumbnailConfiguration.THUMBNAILS_PREFIX + FileUtils.getFileNameWithoutExtention(path2file.getFileName()) +
        ImageFormat.JPG.getExtensions()[0];

    Path path2thumbFile = path2thumbDir.resolve(fileName);
    File thumbFile = path2thumbFile.toFile();
    if (thumbFile.exists() && thumbFile.canRead()) {
      image = ImageUtils.readFirstImageFile(thumbFile);
    }
    if(image != null)
    	LOG.debug(String.format("Thumbnail for Image [%s] exist already!", path2file.toAbsolutePath()));
    return image;
  }

  @Nullable // Ggf. Image ohne Thumbnail Erzeugungsparameter
  public static BufferedImage createThumbnail(@Nonnull Path path2file, @Nonnull Dimension thumbnailSize) {
    // The format is taken from the file extension in lower case, as the lookup table is keyed;
    // unknown extensions give null, and then no RGB copy is made.
    return createThumbnail(ImageUtils.readFirstImageFile(path2file), thumbnailSize,
        Optional.of(path2file.toString()).map(FilenameUtils::getExtension).map(String::toLowerCase).map(ImageFormat::getFormatByExtension).orElse(null));
  }

  @Nullable // Ggf. Image ohne Thumbnail Erzeugungsparameter
  public static BufferedImage createThumbnail(@Nullable BufferedImage bufferedImage, @Nonnull Dimension thumbnailSize, @Nullable ImageFormat imageFormat) {
    if (bufferedImage == null)
      return null;

    BufferedImage scaledBufferedImage = ImageUtils.scaleWithScalr(bufferedImage, thumbnailSize);
    if (scaledBufferedImage == null)
      return null;

    // GIF, PNG and TIF images are copied into a plain RGB image
    if (EnumSet.of(ImageFormat.GIF,ImageFormat.PNG,ImageFormat.TIF).contains(imageFormat)) {
      scaledBufferedImage = ImageUtils.createSimpleBufferedImage(scaledBufferedImage, scaledBufferedImage.getWidth(),
          scaledBufferedImage.getHeight(), BufferedImage.TYPE_INT_RGB);
    }
    return scaledBufferedImage;
  }

  @Nonnull
  public static BufferedImage createDefaultImage(@Nonnull ThumbnailConfiguration config) {

    Dimension thumbnailSize = config.getSize();
    // Thumbnail in der konfigurierten Groesse (default A4)
    BufferedImage buf = new BufferedImage(thumbnailSize.width, thumbnailSize.height, BufferedImage.TYPE_INT_RGB);
    // Nun bemaele das generierte Bild etwas
    Graphics2D g2d = buf.createGraphics();
    // Quality and antialiasing hints smooth the large rotated text.
    g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY));
    g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));
    g2d.setColor(Color.lightGray);
    g2d.fillRect(0, 0, thumbnailSize.width, thumbnailSize.height);
    // Only the font name is taken from the configuration; the size is fixed at 36 and the style at
    // plain.
    g2d.setFont(new Font(config.getFont().getFontName(), Font.PLAIN, 36));
    g2d.setColor(Color.red);
    AffineTransform at = new AffineTransform();
    // Rotates by -45 degrees around the image centre, so the text runs diagonally across the
    // image.
    at.rotate(Math.toRadians(-45), thumbnailSize.width / 2.0, thumbnailSize.height / 2.0);
    g2d.setTransform(at);
    g2d.drawString(CORRUPT_FILE, 30, thumbnailSize.height / 2);
    g2d.dispose();

    return buf;
  }

}

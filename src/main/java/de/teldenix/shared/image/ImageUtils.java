/*
 * Loads, converts, scales and saves raster images for the rest of the program. Reading goes from a
 * file or path through an optional named cache to a chain of decoders: ImageIO first, then the
 * TIFF decoder for multi-page files, then the XML Graphics image loader. Only the first page is
 * kept when a single image is wanted. Writing goes through ImageIO, with a separate JPEG path that
 * sets an explicit compression quality. The remaining helpers scale with imgscalr or Graphics2D,
 * turn AWT Images and Swing Icons into BufferedImages, and list image files in a directory by the
 * extensions of the requested ImageFormats.
 */
package de.teldenix.shared.image;

import de.teldenix.shared.FileUtils;
import de.teldenix.shared.cache.Cache;
import de.teldenix.shared.cache.CacheUtil;
import de.teldenix.shared.cache.Element;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImagingOpException;
import java.awt.image.PixelGrabber;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.xmlgraphics.image.codec.tiff.TIFFDecodeParam;
import org.apache.xmlgraphics.image.codec.tiff.TIFFImage;
import org.apache.xmlgraphics.image.codec.tiff.TIFFImageDecoder;
import org.apache.xmlgraphics.image.codec.util.SeekableStream;
import org.apache.xmlgraphics.image.loader.ImageException;
import org.apache.xmlgraphics.image.loader.ImageFlavor;
import org.apache.xmlgraphics.image.loader.ImageInfo;
import org.apache.xmlgraphics.image.loader.ImageManager;
import org.apache.xmlgraphics.image.loader.ImageSessionContext;
import org.apache.xmlgraphics.image.loader.ImageSize;
import org.apache.xmlgraphics.image.loader.impl.DefaultImageContext;
import org.apache.xmlgraphics.image.loader.impl.DefaultImageSessionContext;
import org.apache.xmlgraphics.image.loader.impl.ImageGraphics2D;
import org.apache.xmlgraphics.java2d.Graphics2DImagePainter;
import org.imgscalr.Scalr;

public class ImageUtils {
    /**
     * Each constant carries the name under which CacheUtil supplies a cache; readImageFile looks
     * caches up by that name, and cleanAllCaches walks every constant.
     */
    public enum ImageUtilsCaches {
        IMAGE_VIEWER("imageViewerCache");

        @Nonnull
        private final String cacheName;

        private ImageUtilsCaches(@Nonnull String cacheName) {
            this.cacheName = cacheName;
        }

        @Nonnull
        public String getCacheName() {
            return this.cacheName;
        }
    }

    /**
     * Format name used to ask ImageIO for a JPEG writer in saveToJPEGFile.
     */
    private static final String JPEG_EXTENSION = "jpeg";
    private static final Logger LOG = LogManager.getLogger(ImageUtils.class);

    /**
     * releases the resources of the images...
     *
     * @param imgs
     *            Image[]
     */
    public static void releaseResources(@Nullable final Image... imgs) {
        // A null array and null entries are skipped, so callers can pass images that may never
        // have been created.
        if (imgs != null) {
            for (final Image curImg : imgs) {
                if (curImg != null) {
                    // flush releases the image's cached pixel data; the Image object stays usable
                    // and can be reconstructed later.
                    curImg.flush();
                }
            }
        }
    }

    /**
     * Scaling with best quality.
     *
     * @param image
     *            BufferedImage
     * @param destDim
     *            Dimension
     * @return BufferedImage
     */
    @Nullable
    public static BufferedImage scaleWithScalr(@Nonnull final BufferedImage image, final Dimension destDim) {
        return scaleWithScalr(image, destDim.width, destDim.height);
    }

    @Nullable
    public static BufferedImage scaleWithScalr(@Nonnull final BufferedImage image, final int width, final int height) {
        // Callers that give no method get Scalr.Method.QUALITY.
        return scaleWithScalr(image, Scalr.Method.QUALITY, width, height);
    }

    @Nullable
    public static BufferedImage scaleWithScalr(@Nonnull final BufferedImage image, @Nonnull final Scalr.Method method,
            @Nonnull final Dimension destDim) {
        return scaleWithScalr(image, method, destDim.width, destDim.height);
    }

    @Nullable
    public static BufferedImage scaleWithScalr(@Nonnull final BufferedImage image, @Nonnull final Scalr.Method method,
            final int width, final int height) {
        // With only a method and a target box, imgscalr uses its automatic mode and keeps the
        // aspect ratio, so the result fits inside width by height rather than filling it.
        return Scalr.resize(image, method, width, height);
    }

    public static void scaleWithScalrAndWriteToFile(@Nonnull final BufferedImage img, final int greaterSite,
            @Nonnull final File imgFile, @Nonnull final ImageFormat format)
                    throws IllegalArgumentException, ImagingOpException, IOException {
        // The square box makes greaterSite the length of the longer side. For example, a 2000x1000
        // image with greaterSite 500 fits a 500x500 box and comes out at 500x250.
        scaleWithScalrAndWriteToFile(img, new Dimension(greaterSite, greaterSite), imgFile, format);
    }

    public static void scaleWithScalrAndWriteToFile(@Nonnull final BufferedImage img, @Nonnull final Dimension destDim,
            @Nonnull final File imgFile, @Nonnull final ImageFormat format) throws IOException {
        final BufferedImage bufImg = scaleWithScalr(img, Scalr.Method.QUALITY, destDim);
        // Nothing is written when scaling yields no image, and the target file is then left
        // untouched.
        if (bufImg != null) {
            write2file(bufImg, format, imgFile);
        }
    }

    @Nonnull
    public static File convertAndSaveToFile(@Nonnull final File source, @Nonnull final ImageFormat destFormat,
            final float jpegQuality) throws FileNotFoundException, IOException {
        // A null tmpDir makes the converted file land next to the source.
        return convertAndSaveToFile(source, destFormat, jpegQuality, null);
    }

    @Nonnull
    public static File convertAndSaveToFile(@Nonnull final File source, @Nonnull final ImageFormat destFormat,
            final float jpegQuality, @Nullable final String tmpDir) throws IOException {
        final String baseName = FilenameUtils.getBaseName(source.getName());
        final String[] typeExt = ImageFormat.getExtensionsOf(true, destFormat);
        // A blank or null tmpDir falls back to the source file's own directory.
        final String parentDir = StringUtils.isNotBlank(tmpDir) ? tmpDir : source.getParent();

        // The new name is the source base name joined with the first entry from getExtensionsOf.
        // For example, "scan.tif" keeps the base "scan" and gets the destination format's
        // extension.
        final File convertedFile = Paths.get(parentDir, baseName + typeExt[0]).toFile();
        // Only the first page of a multi-page source is converted.
        final BufferedImage bufImg = readFirstImageFile(source);
        boolean useDefaultWriter = true;
        // JPEG goes through saveToJPEGFile so the quality setting takes effect. If that returns
        // false, useDefaultWriter stays true and the plain ImageIO writer below tries again
        // without a quality setting.
        if (bufImg != null && ImageFormat.JPG.equals(destFormat)) {
            if (saveToJPEGFile(bufImg, convertedFile, jpegQuality)) {
                useDefaultWriter = false;
            }
        }
        if (bufImg != null && useDefaultWriter) {
            write2file(bufImg, destFormat, convertedFile);
        }

        // The path is returned even when the source could not be read and nothing was written, so
        // callers must check that the file exists before using it.
        return convertedFile;
    }

    public static boolean saveToJPEGFile(@Nonnull final BufferedImage bufImg, @Nonnull final File destinationFile,
            final float jpegQuality) {
        boolean success = false;

        // Opening the FileOutputStream creates or truncates the destination before any writer is
        // found, so a failed save can leave an empty file behind.
        try (OutputStream out = new FileOutputStream(destinationFile);
                ImageOutputStream ios = ImageIO.createImageOutputStream(out);) {

            // The first JPEG writer ImageIO offers is used; when none is registered, the method
            // returns false without throwing.
            final Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(JPEG_EXTENSION);
            if (writers.hasNext()) {
                final ImageWriter writer = writers.next();
                writer.setOutput(ios);

                final ImageWriteParam param = writer.getDefaultWriteParam();
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                // ImageWriteParam accepts only 0.0 to 1.0 here. Any other value throws
                // IllegalArgumentException, which the catch below turns into a false return.
                param.setCompressionQuality(jpegQuality);

                writer.write(null, new IIOImage(bufImg, null, null), param);
                writer.dispose();

                success = true;
            } else {
                LOG.error("No ImageWriter found ==> saving to jpeg will aborted.");
            }

        } catch (final Exception e) {
            // Every failure in opening, configuring or writing ends here, is logged, and leaves
            // success false.
            LOG.error("Couldn't compression jpeg image with scale factor: " + jpegQuality);
            LOG.error(e.getMessage(), e);
        }

        return success;
    }

    public static void write2file(@Nonnull final BufferedImage bufImg, @Nonnull final ImageFormat format,
            @Nonnull final File imgFile) throws IOException {
        // A null file is turned into an IllegalArgumentException rather than an IOException.
        if (imgFile != null) {
            // Exceptions from the write are logged and passed on to the caller; a failed write
            // may leave a truncated file.
            imgFile.createNewFile();
            // The stream is closed by try-with-resources whether the write succeeds or fails.
            try (FileOutputStream out = new FileOutputStream(imgFile)) {
                write2OutputStream(bufImg, format, out);
            } catch (final IOException e) {
                LOG.error(e.getMessage(), e);
                throw e;
            }
        } else {
            throw new IllegalArgumentException("Imagefile is NULL or not readable!");
        }
    }

    public static void write2OutputStream(@Nonnull final BufferedImage bufImg, @Nonnull final ImageFormat format,
            @Nonnull final OutputStream out) throws IOException {
        // Only these four formats are handed to ImageIO. getTypeName supplies the format name that
        // ImageIO matches against its writers.
        switch (format) {
            case JPG:
            case PNG:
            case GIF:
            case BMP:
                // ImageIO.write returns false when no writer matches; that case is reported as an
                // IOException.
                if (!ImageIO.write(bufImg, format.getTypeName(), out)) {
                    throw new IOException(String.format("No ImageWriter found for: %s", format.getTypeName()));
                }
                break;
            // Any other ImageFormat is rejected with IllegalArgumentException after the accepted
            // writer MIME types and the supported formats are logged.
            default:
                LOG.debug(String.format("ImageIO can only write to %s files!", Arrays.toString(ImageIO.getWriterMIMETypes())));
                final String message = String.format("You can use only: %s", ImageFormat.CAN_WRITE);
                LOG.error(String.format("Not supportet Operation: %s", format.getTypeName()));
                LOG.error(message);
                throw new IllegalArgumentException(message);
        }
    }

    @Nullable
    public static byte[] convertBufferedImageToByteArray(@Nonnull final BufferedImage srcImage,
            @Nonnull final ImageFormat format) {
        byte[] imageInByte = null;
        // The whole encoded image is held in memory before it is returned as an array.
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            write2OutputStream(srcImage, format, baos);
            imageInByte = baos.toByteArray();
        } catch (final Exception e) {
            LOG.error(e.getMessage(), e);
        }
        return imageInByte;
    }

    @Nullable
    public static List<BufferedImage> readImageFile(@Nonnull final Path path2ImageFile) {
        return readImageFile(path2ImageFile, null);
    }

    @Nullable
    public static BufferedImage readFirstImageFile(@Nonnull final Path path2ImageFile) {
        final List<BufferedImage> bufs = readImageFile(path2ImageFile, null);
        // A null or empty result from the reader chain both become null here.
        return (bufs != null && !bufs.isEmpty()) ? bufs.get(0) : null;
    }

    @Nullable
    public static List<BufferedImage> readImageFile(@Nonnull final Path path2ImageFile,
            @Nullable final ImageUtilsCaches cache) {
        // A null path gives null without touching the cache.
        if (path2ImageFile != null) {
            return readImageFile(path2ImageFile.toFile(), cache);
        }

        return null;
    }

    /**
     * @param imageFile
     *            single- or multi-page image file
     * @return the images read from the file, or null on error
     */
    @Nullable
    public static List<BufferedImage> readImageFile(@Nonnull final File imageFile) {
        return readImageFile(imageFile, null);
    }

    @Nullable
    public static BufferedImage readFirstImageFile(@Nonnull final File imageFile) {
        final List<BufferedImage> bufs = readImageFile(imageFile, null);
        return (bufs != null && !bufs.isEmpty()) ? bufs.get(0) : null;
    }

    @Nullable
    public static List<BufferedImage> readImageFile(@Nonnull final File imageFile,
            @Nullable final ImageUtilsCaches cache) {
        List<BufferedImage> bufs = null;
        if (imageFile != null) {

            try {
                // Without a cache every call decodes the file again.
                if (cache == null) {
                    bufs = readImageFileUsingDecoders(imageFile);
                } else {
                    final Cache realCache = CacheUtil.getInstance().getCache(cache.getCacheName());
                    // Entries are keyed by the absolute path, so two relative paths to the same
                    // file share one entry, and a file changed on disk is still served from the
                    // cache until it is cleaned.
                    Element el = realCache.get(imageFile.getAbsolutePath());

                    if (el == null) {
                        LOG.debug(String.format("This file is not in cache[%s] -> [will be added: %s].", cache.getCacheName(),
                                imageFile.getAbsolutePath()));

                        bufs = readImageFileUsingDecoders(imageFile);
                        if (bufs != null) {
                            el = new Element(imageFile.getAbsolutePath(), bufs);
                            // Access statistics are updated before put, so the new entry starts as
                            // used once.
                            el.updateAccessStatistics();
                            realCache.put(el);
                        } else {
                            LOG.debug(String.format("File:[%s] is not valid!, maybe corrupt.", imageFile.getAbsolutePath()));
                        }
                    } else {
                        LOG.debug(String.format("element=[%s] already in cache ", el.getKey()));
                        // The cached value is the decoded page list stored under this key by the
                        // branch above.
                        bufs = (List<BufferedImage>) el.getObjectValue();
                    }
                }
            } catch (final Exception e) {
                // Cache or decoder exceptions are logged; bufs then holds whatever was assigned
                // before the failure, usually null.
                LOG.error(e.getMessage(), e);
            }
        }

        return bufs;
    }

    @Nonnull
    private static List<BufferedImage> readImageFileUsingDecoders(@Nonnull final File imageFile) {
        // A list is returned in every case; an empty list means no decoder produced an image.
        final List<BufferedImage> bufs = new LinkedList<>();
        try {
            // The decision to read, and which decoder to try first, rests on the file extension
            // alone, not on the file contents.
            final ImageFormat imageFormat = getFormat(imageFile);
            if (imageFormat != null && imageFormat.canRead()) {
                // TIFF goes straight to the TIFF decoder, which reads every page; ImageIO would
                // give the first page only.
                BufferedImage buf = ImageFormat.TIF == imageFormat ? null : ImageIO.read(imageFile);
                if (null != buf) {
                    bufs.add(buf);
                }

                // This branch is reached for TIFF files and for any file ImageIO returned null
                // for.
                if (bufs.isEmpty()) { /*
                                       * TIFF, or ImageIO couldn't read the
                                       * file: use the TIFF decoder
                                       */

                    final List<BufferedImage> tiffBufs = readImageWithTIFFImageDecoder(imageFile);
                    if (null != tiffBufs && !tiffBufs.isEmpty()) {
                        bufs.addAll(tiffBufs);
                    }

                    // The XML Graphics loader is the last resort and yields at most one image.
                    if (bufs.isEmpty()) { /*
                                           * try apache commons when all
                                           * other tries failed
                                           */

                        buf = readImageWithApacheCommons(imageFile.toPath());
                        if (null != buf) {
                            bufs.add(buf);
                        }

                    }

                }
            } else {
                LOG.debug("Can't read this file: " + imageFile.getAbsolutePath());
            }
        } catch (final IOException e) {
            // An IOException from ImageIO.read lands here and skips both fallbacks, so the list
            // comes back empty.
            LOG.error(e.getMessage(), e);
        }

        return bufs;
    }

    @Nullable
    public static List<BufferedImage> readImageWithTIFFImageDecoder(@Nonnull final File imageFile) {
        List<BufferedImage> bufs = new LinkedList<>();
        // Both streams are closed in reverse order when decoding finishes or fails.
        try (FileInputStream fis = new FileInputStream(imageFile); SeekableStream s = SeekableStream.wrapInputStream(fis, true);) {

            final TIFFImageDecoder decoder = new TIFFImageDecoder(s, new TIFFDecodeParam());
            // Pages are decoded in order, so index 0 of the result is the first page of the file.
            for (int i = 0; i < decoder.getNumPages(); i++) {
                final TIFFImage renderimage = (TIFFImage) decoder.decodeAsRenderedImage(i);
                final BufferedImage buf = convertRenderedImage(renderimage);
                if (buf != null) {
                    bufs.add(buf);
                }
            }

        } catch (final Exception e) {
            LOG.error(e.getMessage(), e);
            // Any failure discards the pages already decoded and returns null rather than a
            // partial list.
            bufs = null;
        }

        return bufs;
    }

    @Nonnull
    public static BufferedImage convertRenderedImage(@Nonnull final RenderedImage img) {
        // A RenderedImage that already is a BufferedImage is returned as-is, without copying.
        if (img instanceof BufferedImage) {
            return (BufferedImage) img;
        }
        final ColorModel cm = img.getColorModel();
        final int width = img.getWidth();
        final int height = img.getHeight();
        // The raster matches the source's color model, so the pixels are copied without any color
        // conversion.
        final WritableRaster raster = cm.createCompatibleWritableRaster(width, height);
        final boolean isAlphaPremultiplied = cm.isAlphaPremultiplied();
        @SuppressWarnings({ "unchecked", "rawtypes" })
        final Hashtable<String, Object> properties = new Hashtable();
        // getPropertyNames may return null when the image has no properties, which is why it is
        // checked.
        final String[] keys = img.getPropertyNames();
        if (keys != null) {
            for (final String key : keys) {
                properties.put(key, img.getProperty(key));
            }
        }
        final BufferedImage result = new BufferedImage(cm, raster, isAlphaPremultiplied, properties);
        // The BufferedImage wraps this raster, so filling the raster after construction fills the
        // result as well.
        img.copyData(raster);
        return result;
    }

    @Nullable
    public static BufferedImage readImageWithApacheCommons(@Nonnull final Path path2file) {
        final ImageManager imageManager = new ImageManager(new DefaultImageContext());
        // A new manager and session context are built on each call, so nothing loaded is kept
        // between calls.
        final ImageSessionContext sessionContext = new DefaultImageSessionContext(imageManager.getImageContext(), null);
        BufferedImage bimg = null;
        Graphics2D g2d = null;
        try {
            // The loader is addressed by a URI string built from the path.
            final ImageInfo info = imageManager.getImageInfo(path2file.toUri().toASCIIString(), sessionContext);

            // The GRAPHICS2D flavor gives a painter that draws the image onto any Graphics2D,
            // which is why a target image is created next.
            final ImageGraphics2D g2dImage = (ImageGraphics2D) imageManager.getImage(info, ImageFlavor.GRAPHICS2D, sessionContext);

            final ImageSize size = info.getSize();
            // The target is TYPE_INT_RGB, so any transparency in the source is lost. The size
            // comes from the loader's pixel dimensions.
            bimg = new BufferedImage(size.getWidthPx(), size.getHeightPx(), BufferedImage.TYPE_INT_RGB);
            g2d = bimg.createGraphics();
            g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY));
            g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));
            final Rectangle paintRect = new Rectangle(0, 0, bimg.getWidth(), bimg.getHeight());
            // The rectangle outline is drawn before the painter runs, so the painter draws over
            // it.
            g2d.draw(paintRect);

            final Graphics2DImagePainter painter = g2dImage.getGraphics2DImagePainter();
            // The painter scales its drawing into paintRect, which covers the whole target image.
            painter.paint(g2d, paintRect);

        } catch (ImageException | IOException e) {
            LOG.info(String
                    .format("Apache™ XML Graphics Commons: Image Loader Framework coudn't read a file: [%s].", path2file.toAbsolutePath()));
            LOG.debug(e.getMessage(), e);
        } finally {
            // The graphics context is disposed on every path; g2d stays null when loading failed
            // before the target existed.
            if (null != g2d) {
                g2d.dispose();
            }
        }

        // When getImageInfo or getImage fails, bimg was never assigned and null is returned.
        return bimg;
    }

    @Nullable
    public static BufferedImage readImageFile(@Nonnull final byte[] imageData) {
        BufferedImage buf = null;
        if (imageData != null) {
            try {
                final ByteArrayInputStream baos = new ByteArrayInputStream(imageData);
                // ImageIO.read returns null when no installed reader recognizes the bytes, so null
                // can mean an unknown format as well as an error.
                buf = ImageIO.read(baos);
            } catch (final Exception e) {
                LOG.error(e.getMessage(), e);
            }
        }

        return buf;
    }

    /**
     * This method returns a buffered image with the contents of an image
     *
     * @param image
     *            Image
     * @param observer
     *            ImageObserver
     * @return BufferedImage
     */
    @Nullable
    public static BufferedImage convertImageToBufferedImage(@Nonnull Image image, @Nullable final ImageObserver observer) {
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        }

        // This code ensures that all the pixels in the image are loaded
        image = new ImageIcon(image).getImage();

        // A negative width or height means the size is still unknown after loading, and no image
        // can be built.
        if (image.getWidth(observer) < 0 || image.getHeight(observer) < 0) {
            return null;
        }

        // Determine if the image has transparent pixels
        final boolean hasAlpha = hasAlpha(image);

        // Create a buffered image with a format that's compatible with
        // the screen
        BufferedImage bimage = null;
        final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // In a headless environment getDefaultScreenDevice throws HeadlessException. bimage then
        // stays null and the fallback below builds the image from a default type.
        try {
            // Determine the type of transparency of the new buffered image
            int transparency = Transparency.OPAQUE;
            if (hasAlpha) {
                transparency = Transparency.BITMASK;
            }

            // Create the buffered image
            final GraphicsDevice gs = ge.getDefaultScreenDevice();
            final GraphicsConfiguration gc = gs.getDefaultConfiguration();
            // BITMASK allows only fully transparent or fully opaque pixels, so partial alpha in
            // the source is not kept on this path.
            bimage = gc.createCompatibleImage(image.getWidth(observer), image.getHeight(observer), transparency);
        } catch (final HeadlessException e) {
        } // No screen

        // This fallback uses TYPE_INT_ARGB when the source has alpha, which keeps partial
        // transparency, unlike the screen-compatible path.
        if (bimage == null) {
            // Create a buffered image using the default color model
            int type = BufferedImage.TYPE_INT_RGB;
            if (hasAlpha) {
                type = BufferedImage.TYPE_INT_ARGB;
            }
            bimage = new BufferedImage(image.getWidth(observer), image.getHeight(observer), type);
        }

        // Copy image to buffered image
        final Graphics g = bimage.createGraphics();

        // Paint the image onto the buffered image
        g.drawImage(image, 0, 0, observer);
        // The context is disposed only after drawImage has returned.
        g.dispose();

        return bimage;
    }

    /**
     * This method returns true if the specified image has transparent pixels.
     *
     * @param image
     *            Image
     * @return boolean
     */
    public static boolean hasAlpha(@Nonnull final Image image) {
        // If buffered image, the color model is readily available
        if (image instanceof BufferedImage) {
            final BufferedImage bimage = (BufferedImage) image;
            return bimage.getColorModel().hasAlpha();
        }

        // Use a pixel grabber to retrieve the image's color model;
        // grabbing a single pixel is usually sufficient
        final PixelGrabber pg = new PixelGrabber(image, 0, 0, 1, 1, false);
        try {
            // An interrupt is logged and the method goes on with whatever color model the grabber
            // has by then.
            pg.grabPixels();
        } catch (final InterruptedException e) {
            LOG.error(e.getMessage(), e);
        }

        // Get the image's color model
        final ColorModel cModel = pg.getColorModel();
        // The color model is null when the grab did not complete; the image is then treated as
        // having no alpha.
        if (cModel != null) {
            return cModel.hasAlpha();
        }

        return false;
    }

    /**
     * This method returns a buffered image with the contents of an image
     *
     * @param imageIn
     *            Image
     * @param imageType
     *            int
     * @param comp
     *            Component
     * @return BufferedImage
     */
    @Nonnull
    public static BufferedImage convertImageToBufferedImageWithMediaTracker(@Nonnull final Image imageIn, final int imageType,
            @Nonnull final Component comp) {
        // The MediaTracker waits until the image has finished loading, so that getWidth and
        // getHeight return real sizes. An interrupt ends the wait early, and the sizes may then
        // still be -1.
        final MediaTracker mt = new MediaTracker(comp);
        mt.addImage(imageIn, 0);
        try {
            mt.waitForID(0);
        } catch (final InterruptedException ie) {
            // do nothing.
        }

        // imageType must be one of the BufferedImage TYPE_ constants.
        final BufferedImage bufferedImageOut = new BufferedImage(imageIn.getWidth(comp), imageIn.getHeight(comp), imageType);

        final Graphics g = bufferedImageOut.getGraphics();
        g.drawImage(imageIn, 0, 0, comp);
        return bufferedImageOut;
    }

    @Nonnull
    public static BufferedImage createSimpleBufferedImage(@Nullable final Image image, final int width, final int height,
            final int imageType) {
        return createSimpleBufferedImage(image, width, height, imageType, null);
    }

    @Nonnull
    public static BufferedImage createSimpleBufferedImage(@Nullable final Image image, final int width, final int height,
            final int imageType, @Nullable final ImageObserver observer) {
        // A null image yields a blank image of the requested size and type.
        final BufferedImage bufImg = new BufferedImage(width, height, imageType);
        if (image != null) {
            final Graphics2D g2d = bufImg.createGraphics();
            g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY));
            g2d.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));

            // The source is stretched to exactly width by height, without keeping its aspect
            // ratio.
            g2d.drawImage(image, 0, 0, width, height, observer);
            g2d.dispose();
        }
        return bufImg;
    }

    public static boolean haveFormat(@Nonnull final ImageFormat format, @Nonnull final File imageFile) {
        boolean erg = false;
        // Returns false when format is null or when the file's extension maps to no ImageFormat.
        if (format != null) {
            final ImageFormat actFormat = getFormat(imageFile);
            erg = (actFormat != null && actFormat.equals(format));
        } else {
            LOG.error("Parameter \"format\" must be not NULL!");
        }

        return erg;
    }

    @Nullable
    public static ImageFormat getFormat(@Nonnull final File imageFile) {
        ImageFormat format = null;
        if (imageFile != null) {
            final String extention = FileUtils.getFileExtension(imageFile.getName());
            // The extension is lowercased before lookup, so "IMG.JPG" and "img.jpg" resolve to the
            // same format.
            format = ImageFormat.getFormatByExtension(extention.toLowerCase());
        } else {
            LOG.error("Parameter \"imageFile\" must be not NULL!");
        }

        return format;
    }

    @Nonnull
    public static List<Path> getImageFilesFromDirectory(@Nonnull final Path directory, @Nonnull final ImageFormat... formats) {
        // Only the directory's direct entries are listed; use the recursive variant for
        // subdirectories.
        if (directory == null) {
            throw new IllegalArgumentException("Directory must be not NULL!");
        }

        if (formats != null && formats.length > 0) {
            final ArrayList<Path> scannedFiles = new ArrayList<>();
            // Files.newDirectoryStream treats the string from genRegExpr as a glob pattern over
            // file names.
            try (DirectoryStream<Path> files = Files.newDirectoryStream(directory, genRegExpr(formats))) {
                for (final Path path : files) {
                    LOG.debug(path.getFileName());

                    scannedFiles.add(path);
                }
            } catch (final IOException e) {
                // An IO error is logged and the paths collected so far are returned, which may be
                // an empty list.
                LOG.error(e.getMessage(), e);
            }
            return scannedFiles;
        } else {
            throw new IllegalArgumentException("Format must be set!");
        }
    }

    /**
     * @return a list of {@link Path}s to images of the given formats, searched
     *         up to the given maximum search level (maxDepth)
     */
    @Nonnull
    public static List<Path> getImageFilesFromDirectoryRecursive(@Nonnull final Path directory, final int maxDepth,
            @Nullable final FileFilter filter, @Nonnull final ImageFormat... formats) {
        if (directory == null) {
            throw new IllegalArgumentException("Directory must be not NULL!");
        }

        // A maxDepth of 1 is the smallest accepted value; zero or a negative value throws.
        if (maxDepth <= 0) {
            throw new IllegalArgumentException("MaxDepth must be positive integer greater than 0!");
        }

        if (formats != null && formats.length > 0) {
            List<Path> readedFiles = new LinkedList<>();
            // Extension matching and depth handling are done by
            // FileUtils.getFilesFromDirectoryRecursive, and the list it returns is handed back
            // unchanged.
            readedFiles = FileUtils.getFilesFromDirectoryRecursive(directory, maxDepth, filter, ImageFormat.getExtensionsOf(false, formats));
            return readedFiles;
        } else {
            throw new IllegalArgumentException("Format must be set!");
        }
    }

    @Nonnull
    private static String genRegExpr(@Nonnull final ImageFormat[] formats) {
        // The same extension list that the recursive search uses feeds the pattern for the flat
        // search.
        final String[] extensions = ImageFormat.getExtensionsOf(false, formats);
        return FileUtils.genRegExpr(extensions);
    }

    public static void cleanAllCaches() {
        LOG.debug("cleanAllCaches-------------------------------");
        // Every constant's cache is emptied, whether or not it was ever used.
        for (final ImageUtilsCaches cat : ImageUtilsCaches.values()) {
            cleanCache(cat);
        }
    }

    public static void cleanCache(@Nonnull final ImageUtilsCaches cache) {
        if (cache != null) {
            final Cache srcCache = CacheUtil.getInstance().getCache(cache.getCacheName());
            // removeAll drops every entry, so the next readImageFile call with this cache decodes
            // from disk again.
            srcCache.removeAll();
            LOG.debug(String.format("This cache[%s] will be cleaned.", cache.getCacheName()));
        }

    }

    @Nonnull
    public static BufferedImage scaleWithAffineTransform(@Nonnull final BufferedImage bufferedImage, final int width,
            final int height) {
        return scaleWithAffineTransform(bufferedImage, new Dimension(width, height));
    }

    @Nonnull
    public static BufferedImage scaleWithAffineTransform(@Nonnull final BufferedImage bufferedImage,
            @Nonnull final Dimension wishSize) {
        if (bufferedImage != null && wishSize != null) {
            // The result is always TYPE_INT_ARGB, whatever the source type.
            final BufferedImage buf = new BufferedImage(wishSize.width, wishSize.height, BufferedImage.TYPE_INT_ARGB);
            final Graphics2D g2d = buf.createGraphics();
            final AffineTransform at = new AffineTransform();
            // wishSize.getWidth() returns a double, so the division is not truncated. For example,
            // 200x100 scaled to 100x100 gives sx 0.5 and sy 1.0, which stretches the height.
            final double sx = (wishSize.getWidth() / bufferedImage.getWidth());
            final double sy = (wishSize.getHeight() / bufferedImage.getHeight());
            // Scaling is set on the graphics context, so the identity transform passed to
            // drawRenderedImage draws at source coordinates and ends up at the wished size.
            g2d.scale(sx, sy);

            g2d.drawRenderedImage(bufferedImage, at);
            g2d.dispose();

            return buf;
        } else {
            LOG.error("Einer oder beide Parameter sind NULL!");
            throw new IllegalArgumentException("Both parameter must be set!");
        }
    }

    @Nonnull
    public static Icon getScaledIcon(@Nonnull final Icon icon, final int scale) {
        // One scale value is used for both sides, so the icon becomes a square of scale by scale
        // pixels.
        try {
            final Image image = iconToImage(icon);
            return new ImageIcon(getScaledImage(image, scale, scale));
        } catch (final Exception e) {
            LOG.error(e.getMessage(), e);
        }

        // Any failure, such as HeadlessException from iconToImage, hands back the original icon
        // unchanged.
        return icon;
    }

    @Nonnull
    public static Image iconToImage(@Nonnull final Icon icon) {
        // An ImageIcon gives back its own Image; other icons are painted into a new image.
        if (icon instanceof ImageIcon) {
            return ((ImageIcon) icon).getImage();
        } else {
            final int w = icon.getIconWidth();
            final int h = icon.getIconHeight();
            final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            final GraphicsDevice gd = ge.getDefaultScreenDevice();
            final GraphicsConfiguration gc = gd.getDefaultConfiguration();
            // The screen-compatible, translucent image needs a screen device, so this branch
            // throws HeadlessException without a display.
            final BufferedImage image = gc.createCompatibleImage(w, h, Transparency.TRANSLUCENT);
            final Graphics2D g = image.createGraphics();
            icon.paintIcon(null, g, 0, 0);
            g.dispose();
            return image;
        }
    }

    @Nonnull
    public static Image getScaledImage(@Nonnull final Image srcImg, final int w, final int h) {
        // The output is always TYPE_INT_ARGB at exactly w by h, and the aspect ratio is not kept.
        final BufferedImage resizedImg = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g2 = resizedImg.createGraphics();
        // Bilinear interpolation smooths the stretched pixels; no other rendering hints are set.
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.drawImage(srcImg, 0, 0, w, h, null);
        g2.dispose();
        return resizedImg;
    }

    public static float getResizeFactor(final float maxSize, final float currentSize) {
        // Only shrinking is computed; otherwise the factor is 1. For example, maxSize 800 and
        // currentSize 1600 give 0.5, while currentSize 400 gives 1.
        if (maxSize < currentSize) {
            return maxSize / currentSize;
        }
        return 1f;
    }

}

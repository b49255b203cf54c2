/*
 * Checks ImageUtils on a round trip: writing a PNG, reading it back, scaling with the aspect ratio
 * kept, converting to JPG beside the source, and encoding to a byte array. It also covers format
 * lookup by extension, reading every page of a multi-page TIFF, and how unsupported formats, alpha
 * images and non-image files fail.
 */
package de.teldenix.shared.image;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MediaImageUtilsTest {

	/**
	 * Fills each pixel with one colour, so pixel checks do not depend on position.
	 */
	private static BufferedImage image(int w, int h, Color c) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				img.setRGB(x, y, c.getRGB());
			}
		}
		return img;
	}

	@Test
	void readScaleConvertWriteAndBytes(@TempDir Path dir) throws Exception {
		File png = dir.resolve("scan.png").toFile();
		ImageUtils.write2file(image(80, 40, Color.RED), ImageFormat.PNG, png);
		BufferedImage read = ImageUtils.readFirstImageFile(png.toPath());
		assertEquals(80, read.getWidth());
		assertEquals(Color.RED.getRGB(), read.getRGB(5, 5));

		// 80 x 40 fitted into 40 x 40 keeps the 2:1 ratio: factor 0.5 gives 40 x 20.
		BufferedImage scaled = ImageUtils.scaleWithScalr(read, 40, 40);
		assertEquals(40, scaled.getWidth());
		assertEquals(20, scaled.getHeight());

		// The converted file keeps the base name and gets the jpg extension.
		File jpg = ImageUtils.convertAndSaveToFile(png, ImageFormat.JPG, 0.9f);
		assertEquals("scan.jpg", jpg.getName());
		assertTrue(ImageUtils.haveFormat(ImageFormat.JPG, jpg));
		assertEquals(80, ImageUtils.readFirstImageFile(jpg).getWidth());

		// The BMP bytes are decoded again. The byte-array overload of readImageFile returns one
		// image, while the Path overload returns a list.
		byte[] bytes = ImageUtils.convertBufferedImageToByteArray(read, ImageFormat.BMP);
		assertEquals(40, ImageUtils.readImageFile(bytes).getHeight());

		// "tiff" maps to TIF, and the upper-case ".PNG" extension still matches PNG.
		assertEquals(ImageFormat.TIF, ImageFormat.getFormatByExtension("tiff"));
		assertEquals(ImageFormat.PNG, ImageUtils.getFormat(new File("X.PNG")));
		// The listing filters by format, so scan.jpg in the same directory is left out.
		assertEquals(List.of(png.toPath()), ImageUtils.getImageFilesFromDirectory(dir, ImageFormat.PNG));
	}

	@Test
	void readsEveryPageOfAMultiPageTiff(@TempDir Path dir) throws Exception {
		Path tif = dir.resolve("pages.tif");
		// The two pages are written through ImageIO's write sequence, so the file holds one image
		// per page.
		ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
		try (ImageOutputStream ios = ImageIO.createImageOutputStream(tif.toFile())) {
			writer.setOutput(ios);
			writer.prepareWriteSequence(null);
			writer.writeToSequence(new IIOImage(image(30, 20, Color.BLUE), null, null), null);
			writer.writeToSequence(new IIOImage(image(10, 50, Color.GREEN), null, null), null);
			writer.endWriteSequence();
		}
		List<BufferedImage> pages = ImageUtils.readImageFile(tif);
		assertEquals(2, pages.size());
		assertEquals(30, pages.get(0).getWidth());
		assertEquals(50, pages.get(1).getHeight());
	}

	@Test
	void unsupportedFormatsAndUnreadableFiles(@TempDir Path dir) throws Exception {
		BufferedImage img = image(4, 4, Color.BLACK);
		// Writing TIF to a stream throws IllegalArgumentException, while the byte-array conversion
		// returns null for the same format.
		assertThrows(IllegalArgumentException.class,
				() -> ImageUtils.write2OutputStream(img, ImageFormat.TIF, new ByteArrayOutputStream()));
		assertNull(ImageUtils.convertBufferedImageToByteArray(img, ImageFormat.TIF));
		BufferedImage alpha = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
		// Writing an image with an alpha channel as JPG fails with IOException.
		assertThrows(IOException.class, () -> ImageUtils.write2file(alpha, ImageFormat.JPG, dir.resolve("alpha.jpg").toFile()));
		Path txt = Files.writeString(dir.resolve("note.txt"), "no image");
		// A text file gives an empty list rather than an exception and is not reported as PNG.
		assertTrue(ImageUtils.readImageFile(txt).isEmpty());
		assertFalse(ImageUtils.haveFormat(ImageFormat.PNG, txt.toFile()));
	}
}

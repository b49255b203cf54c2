/*
 * Exercises the thumbnail helpers: building a thumbnail from an image file, reusing one already
 * stored in the thumbnails directory, falling back to a placeholder for a file that cannot be
 * read, scaling an in-memory image, and round-tripping a list of byte arrays through the
 * serialization helper. The generator returns a pair whose first part is the image and whose
 * second part tells whether a real thumbnail was made rather than the placeholder.
 */
package de.teldenix.shared.image.thumbnail;

import static org.junit.jupiter.api.Assertions.*;

import de.teldenix.shared.image.ImageFormat;
import de.teldenix.shared.image.ImageUtils;
import de.teldenix.ushared.Tupel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MediaThumbnailTest {

	private static final ThumbnailConfiguration CFG = ThumbnailConfiguration.defaultInstance();

	@Test
	void thumbnailsFromFilesCacheAndPlaceholder(@TempDir Path dir) throws Exception {
		Path scan = dir.resolve("scan.jpg");
		ImageUtils.write2file(new BufferedImage(840, 600, BufferedImage.TYPE_INT_RGB), ImageFormat.JPG, scan.toFile());
		// This call must come before the cached file is written below, or it would return that
		// file instead of scaling the source.
		Tupel<BufferedImage, Boolean> t = ThumbnailGeneratorUtils.generateThumbnailAsBufferedImage(scan, CFG);
		assertTrue(t.getB());
		// With the default configuration an 840 by 600 image becomes 210 by 150, a quarter of each
		// side, so the ratio 1.4 is kept.
		assertEquals(210, t.getA().getWidth());
		assertEquals(150, t.getA().getHeight());

		// a thumbnail already in Thumbnails/TmbNl_<name>.jpg is taken as it is
		Path thumbs = Files.createDirectories(dir.resolve(ThumbnailConfiguration.THUMBNAILS_DIR));
		ImageUtils.write2file(new BufferedImage(7, 9, BufferedImage.TYPE_INT_RGB), ImageFormat.JPG,
				thumbs.resolve("TmbNl_scan.jpg").toFile());
		// The 7 by 9 cached image is returned although the 840 by 600 source is still there, so no
		// scaling happens once a cached file exists.
		assertEquals(7, ThumbnailGeneratorUtils.generateThumbnailAsBufferedImage(scan, CFG).getA().getWidth());

		Path broken = Files.write(dir.resolve("broken.jpg"), new byte[] { 1, 2, 3 });
		t = ThumbnailGeneratorUtils.generateThumbnailAsBufferedImage(broken, CFG);
		assertFalse(t.getB());
		// The placeholder has a fixed 210 by 297 size whatever the source, and the flag is false.
		assertEquals(new Dimension(210, 297), new Dimension(t.getA().getWidth(), t.getA().getHeight()));
		assertEquals(Color.lightGray.getRGB(), ThumbnailGeneratorUtils.createDefaultImage(CFG).getRGB(1, 1));

		BufferedImage small = ThumbnailGeneratorUtils.createThumbnail(new BufferedImage(100, 200,
				BufferedImage.TYPE_INT_ARGB), new Dimension(50, 50), ImageFormat.GIF);
		assertEquals(BufferedImage.TYPE_INT_RGB, small.getType());
		assertEquals(25, small.getWidth());
		// A null image gives null rather than an exception.
		assertNull(ThumbnailGeneratorUtils.createThumbnail(null, new Dimension(50, 50), ImageFormat.GIF));
	}

	@Test
	void upperCaseTransparentPngGivesRgbThumbnailWithJpegBytes(@TempDir Path dir) throws Exception {
		for (String name : new String[] { "scan.png", "scan.PNG" }) {
			Path png = dir.resolve(name);
			ImageUtils.write2file(new BufferedImage(60, 60, BufferedImage.TYPE_INT_ARGB), ImageFormat.PNG, png.toFile());
			BufferedImage thumb = ThumbnailGeneratorUtils.createThumbnail(png, new Dimension(30, 30));
			assertEquals(BufferedImage.TYPE_INT_RGB, thumb.getType(), name);
			assertTrue(ImageUtils.convertBufferedImageToByteArray(thumb, ImageFormat.JPG).length > 0, name);
			Files.delete(png);
		}
	}

	@Test
	void serializeAndDeserializeThumbnailBytes(@TempDir Path dir) {
		ArrayList<byte[]> list = new ArrayList<>(List.of(new byte[] { 1, 2 }, new byte[] { 3 }));
		Path ser = ThumbnailSerializationHelper.serialize(list, dir.toString());
		assertTrue(ser.getFileName().toString().startsWith("previews"));
		ArrayList<byte[]> back = ThumbnailSerializationHelper.deserialize(ser.toFile());
		assertEquals(2, back.size());
		assertArrayEquals(new byte[] { 3 }, back.get(1));
		// An empty list writes no file and yields null, and a null file reads back as null.
		assertNull(ThumbnailSerializationHelper.serialize(new ArrayList<>(), dir.toString()));
		assertNull(ThumbnailSerializationHelper.deserialize(null));
	}
}

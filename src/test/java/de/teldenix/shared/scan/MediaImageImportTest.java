/*
 * Runs the image import against temporary folders. TestImporter stands in for the calling program:
 * it knows only patients 1001 and 1002 and keeps what would be saved in maps. Scans named with a
 * patient id and an underscore are grouped by patient. Images become one assignment with
 * thumbnails, and the PDF goes through saveFilesToDB. The originals are then moved to a
 * time-stamped folder or deleted. Files without an id, with an unknown patient, that are
 * unreadable or of another type go to Errors subfolders of the source. Further tests cover the
 * automatic importer started from a server configuration file, and the configuration's validation
 * and defaults.
 */
package de.teldenix.shared.scan;

import static org.junit.jupiter.api.Assertions.*;

import de.teldenix.shared.image.ImageFormat;
import de.teldenix.shared.image.ImageUtils;
import de.teldenix.shared.image.thumbnail.ThumbnailConfiguration;
import de.teldenix.ushared.DateUtils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MediaImageImportTest {

	/** The calling program's part: known patients 1001 and 1002, saved assignments by patient. */
	static class TestImporter extends ImageImporter {
		/**
		 * Keyed by patient id, so a second assignment for the same patient would replace the
		 * first.
		 */
		final Map<Long, ImageImportAssignment> saved = new ConcurrentHashMap<>();
		final Map<Long, ImageImportAssignment> savedPdfs = new ConcurrentHashMap<>();

		@Override
		protected List<Long> getExistingPatientIDs(List<Long> pids) {
			// Keeps only the known ids, so 3003 is left unassigned.
			return pids.stream().filter(p -> p == 1001L || p == 1002L).collect(Collectors.toList());
		}

		@Override
		protected ThumbnailConfiguration getThumbnailConfiguration() {
			return ThumbnailConfiguration.defaultInstance();
		}

		@Override
		protected boolean saveToDB(ImageImportAssignment ass) {
			saved.put(ass.getPatientID(), ass);
			return true;
		}

		@Override
		protected ImageImportAssignment saveFilesToDB(ImageImportAssignment ass) {
			// Marks every selected file for storing, so the PDF counts as stored.
			ass.setFiles2store(new ArrayList<>(ass.getFileSelection()));
			savedPdfs.put(ass.getPatientID(), ass);
			return ass;
		}
	}

	private static void png(Path file) throws IOException {
		// A 40 by 60 blank image; only its readability as an image matters.
		ImageUtils.write2file(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), ImageFormat.PNG, file.toFile());
	}

	/** File names below root, relative, with '/' */
	private static List<String> files(Path root) throws IOException {
		try (Stream<Path> s = Files.walk(root)) {
			// Sorted so whole lists can be compared with assertEquals.
			return s.filter(Files::isRegularFile).map(p -> root.relativize(p).toString()).sorted()
					.collect(Collectors.toList());
		}
	}

	private static ImageImportConfiguration config(Path src, Path mov, Integer rdt) {
		ImageImportConfiguration cfg = ImageImportConfiguration.newInstanceIsOnAndNotDelete();
		cfg.setSrc(src.toString());
		cfg.setMov(mov.toString());
		cfg.setRdt(rdt);
		return cfg;
	}

	@Test
	void importSortsScansIntoAssignmentsAndErrorFolders(@TempDir Path tmp) throws Exception {
		Path src = Files.createDirectories(tmp.resolve("scan"));
		Path mov = Files.createDirectories(tmp.resolve("done"));
		// Seven inputs: two images of 1001, one of them in a subfolder, one of the unknown patient
		// 3003, one without an id, a PDF of 1002, a broken JPEG of 1001 and a text file.
		png(src.resolve("1001_Befund.png"));
		png(Files.createDirectories(src.resolve("sub")).resolve("1001_Seite2.png"));
		png(src.resolve("3003_Fremd.png"));
		png(src.resolve("ohneId.png"));
		Files.write(src.resolve("1002_Brief.pdf"), "%PDF-1.4".getBytes());
		Files.write(src.resolve("1001_kaputt.jpg"), new byte[] { 9, 9, 9 });
		Files.writeString(src.resolve("notiz.txt"), "x");

		ImageImportConfiguration cfg = config(src, mov, 10);
		assertTrue(cfg.isValid());
		TestImporter importer = new TestImporter();
		importer.startImport(cfg);

		// The error folders are named with today's date in DateUtils.formatGDF form, so the
		// expected paths are built the same way; the emptied subfolder is removed.
		String day = DateUtils.formatGDF(new Date());
		assertEquals(List.of("Errors/Corrupt/" + day + "/1001_kaputt.jpg", "Errors/Not-Assigned/" + day + "/ohneId.png",
				"Errors/Not-Assigned/Fremd/3003_Fremd.png", "Errors/Wrong-Format/" + day + "/notiz.txt"), files(src));
		assertFalse(Files.exists(src.resolve("sub")));
		List<String> moved = files(mov);
		assertEquals(3, moved.size());
		// Moved files land in a folder named by date and time down to the minute.
		assertTrue(moved.stream().allMatch(f -> f.matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d/.*")), moved.toString());
		assertEquals(List.of("1001_Befund.png", "1001_Seite2.png", "1002_Brief.pdf"),
				moved.stream().map(f -> Path.of(f).getFileName().toString()).sorted().collect(Collectors.toList()));

		// Both readable images of 1001 share one assignment with a thumbnail each, at most 297
		// pixels high. The broken JPEG is recorded there as corrupt, though it went to the error
		// folder.
		ImageImportAssignment ass = importer.saved.get(1001L);
		assertEquals(2, ass.getFiles2store().size());
		assertEquals(2, ass.getThumbnailsList().size());
		assertTrue(ImageUtils.readImageFile(ass.getThumbnailsList().get(0)).getHeight() <= 297);
		assertEquals(List.of(src.resolve("1001_kaputt.jpg")), ass.getAllCorruptFiles());
		// The title is the name part after the id, without the extension.
		assertEquals("Brief", importer.savedPdfs.get(1002L).getTitel());
		// Only the image assignment goes through saveToDB; the PDF went through saveFilesToDB.
		assertEquals(1, importer.saved.size());
	}

	@Test
	void autoImporterReadsServerConfigAndImportsNewScansAfterTheDelay(@TempDir Path tmp) throws Exception {
		Path src = Files.createDirectories(tmp.resolve("scan"));
		Path mov = Files.createDirectories(tmp.resolve("done"));
		// The configuration file lies in TeldenixServer below the home folder. The test points
		// user.home at tmp and restores it in finally.
		Path cfgFile = Files.createDirectories(tmp.resolve("home/TeldenixServer")).resolve(ImageImportConfiguration.CFG_FILE_NAME);
		// one typographic opening quote, as typed in some editors, is mended on reading
		Files.writeString(cfgFile, String.format("{\u201con\": true, \"src\": \"%s\", \"mov\": \"%s\", \"del\": false, \"rdt\": 5}",
				src, mov));
		String home = System.getProperty("user.home");
		System.setProperty("user.home", tmp.resolve("home").toString());
		TestImporter importer = new TestImporter();
		try {
			// Starts the shared auto importer for the server; shutdown in finally stops it again.
			ImageAutoImporter.INSTANCE.restart4Server(importer, true);
			long start = System.currentTimeMillis();
			// The scan appears 300 ms after the start and must still be there at about 2.8 s. The
			// loop then waits up to 20 s for it to go, and at least the configured 5 s must have
			// passed.
			Thread.sleep(300);
			png(src.resolve("1001_Neu.png"));
			Thread.sleep(2500);
			assertTrue(Files.exists(src.resolve("1001_Neu.png")), "imported before the reaction delay");
			while (Files.exists(src.resolve("1001_Neu.png")) && System.currentTimeMillis() - start < 20000) {
				Thread.sleep(100);
			}
			assertTrue(System.currentTimeMillis() - start >= 5000);
			assertEquals("Neu", importer.saved.get(1001L).getTitel());
			// Reading also mended the file on disk, so the typographic quote is gone.
			assertFalse(Files.readString(cfgFile).contains("\u201c"));
		} finally {
			ImageAutoImporter.INSTANCE.shutdown();
			System.setProperty("user.home", home);
		}
		assertTrue(files(mov).get(0).endsWith("1001_Neu.png"));
	}

	@Test
	void deleteModeRemovesImportedFiles(@TempDir Path tmp) throws Exception {
		Path src = Files.createDirectories(tmp.resolve("scan"));
		png(src.resolve("1001_Befund.png"));
		// With deletion on, hasMoveDir is false. Here tmp, a parent of the source, does not make
		// the configuration invalid, as it would without deletion.
		ImageImportConfiguration cfg = config(src, tmp, 10);
		cfg.setDel(true);
		assertTrue(cfg.isValid());
		assertFalse(cfg.hasMoveDir());
		new TestImporter().startImport(cfg);
		// The imported scan is deleted, not moved.
		assertEquals(List.of(), files(src));
	}

	@Test
	void configurationChecksDirectoriesAndDefaults(@TempDir Path tmp) throws Exception {
		Path src = Files.createDirectories(tmp.resolve("scan"));
		Path mov = Files.createDirectories(tmp.resolve("done"));
		assertTrue(config(src, mov, 10).hasReactionDelay());
		assertFalse(config(src, mov, null).hasReactionDelay());
		assertTrue(config(src, mov, null).hasSource());

		// After isValid, null, 4 and 1801 are each replaced by the default, while 1800 is kept, so
		// 1800 is the highest delay accepted.
		for (Integer rdt : new Integer[] { null, 4, 1801 }) {
			ImageImportConfiguration cfg = config(src, mov, rdt);
			assertTrue(cfg.isValid());
			assertEquals(ImageImportConfiguration.DELAY_DEFAULT_AUTO_ASS_IMPORT, cfg.getRdt(), "rdt " + rdt);
		}
		ImageImportConfiguration ok = config(src, mov, 1800);
		// A null extension list falls back to just "pdf".
		ok.setFxt(null);
		assertTrue(ok.isValid());
		assertEquals(1800, ok.getRdt());
		assertEquals(List.of("pdf"), ok.getFxt());

		assertFalse(config(tmp.resolve("missing"), mov, 10).isValid());
		assertFalse(config(src, tmp.resolve("missing"), 10).isValid());
		assertFalse(config(src, tmp, 10).isValid()); // move dir is a parent of the source
		assertTrue(config(Files.createDirectories(tmp.resolve("scan2")), src, 10).isValid()); // only a sibling
		ImageImportConfiguration cfg = config(src, mov, 10);
		assertTrue(cfg.isValid());
		// After the source is set to null, isValid still returns true, but revalidate returns
		// false.
		cfg.setSrc(null);
		assertTrue(cfg.isValid());
		assertFalse(cfg.revalidate());
	}
}

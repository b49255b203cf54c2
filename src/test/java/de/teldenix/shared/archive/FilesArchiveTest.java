/*
 * Builds archives from three files (36000 bytes of repeated text, "klein", and the same text as a
 * .jpg) in three compression modes and checks each layout. The layout is a 6-byte file header
 * followed by entries of 2 + name length + 25 + data bytes each. The test reads the archives back
 * by name, as streams and by extraction, and through extractFile at a raw offset. It then checks
 * the errors for foreign, truncated and unwritable files. The second test zeroes an entry in place
 * on an archive left open and appends files to it.
 */
package de.teldenix.shared.archive;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.teldenix.shared.archive.exceptions.BadFileDescriptorException;
import de.teldenix.shared.archive.exceptions.PrematureEndOfFileException;

class FilesArchiveTest {

	@TempDir
	Path dir;

	/**
	 * 18 ASCII bytes per line times 2000 gives 36000 bytes.
	 */
	private final byte[] big = "Zeile des Archivs\n".repeat(2000).getBytes();
	private final byte[] small = "klein".getBytes();

	private List<File> files() throws IOException {
		return List.of(Files.write(dir.resolve("big.txt"), big).toFile(), Files.write(dir.resolve("small.txt"), small).toFile(),
				Files.write(dir.resolve("pic.jpg"), big).toFile());
	}

	private static long entry(String name, int size) {
		return 2 + name.length() + 25 + size;
	}

	@Test
	void buildsArchivesAndReadsThemBack() throws Exception {
		List<File> files = files();
		List<String> names = List.of("big.txt", "small.txt", "pic.jpg");
		File plain = dir.resolve("plain.eaf").toFile(), zipped = dir.resolve("zipped.eaf").toFile(),
				auto = dir.resolve("auto.eaf").toFile();
		List<Long> offsets = TeldenixArchiveFileManager.buildArchive(plain, files, names, TeldenixArchiveFileManager.NOT_ZIPPED, null);
		// big.txt starts at 6 and takes 2 + 7 + 25 + 36000 = 36034 bytes, so small.txt starts at
		// 36040 and pic.jpg at 36040 + 41 = 36081. The file is then 72115 bytes long.
		assertEquals(List.of(6L, 6 + entry("big.txt", big.length), 6 + entry("big.txt", big.length) + entry("small.txt", 5)), offsets);
		assertEquals(offsets.get(2) + entry("pic.jpg", big.length), plain.length());
		TeldenixArchiveFileManager.buildArchive(zipped, files, names, TeldenixArchiveFileManager.ALL_ZIPPED, null);
		TeldenixArchiveFileManager.buildArchive(auto, files, names, TeldenixArchiveFileManager.AUTO_ZIPPED, null);
		// only big.txt is compressed: small.txt is too small, a jpg is not worth it
		assertTrue(zipped.length() < plain.length() - big.length / 2 && zipped.length() > big.length);
		assertEquals(zipped.length(), auto.length());

		// Both archives must read back identically, so compression is hidden from readers.
		for (File arcFile : List.of(plain, zipped)) {
			try (TeldenixArchiveFileManager arc = TeldenixArchiveFileManager.openArchive(arcFile)) {
				arc.cacheHeaders();
				assertArrayEquals(big, arc.readFile("big.txt"));
				assertArrayEquals(big, arc.readFile("pic.jpg"));
				try (InputStream is = arc.getInputStream("small.txt")) {
					assertArrayEquals(small, is.readAllBytes());
				}
				assertThrows(FileNotFoundException.class, () -> arc.readFile("fehlt.txt"));
				Path out = dir.resolve("out-" + arcFile.getName());
				arc.extractFiles(out.toString());
				assertArrayEquals(big, Files.readAllBytes(out.resolve("big.txt")));
				assertArrayEquals(small, Files.readAllBytes(out.resolve("small.txt")));
				Path out2 = dir.resolve("out2-" + arcFile.getName());
				// With a name set, only those entries are written to the target.
				arc.extractFiles(out2.toString(), Set.of("small.txt"));
				assertEquals(List.of("small.txt"), List.of(out2.toFile().list()));
			}
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// Offset 6 is big.txt; the returned MD5 is that of the uncompressed content, even in
			// the zipped archive.
			assertEquals(DigestUtils.md5Hex(big), TeldenixArchiveFileManager.extractFile(arcFile, bos, 6));
			assertArrayEquals(big, bos.toByteArray());
		}
		assertThrows(BadFileDescriptorException.class, () -> TeldenixArchiveFileManager.openArchive(files.get(0)));
		// A file of only two bytes is too short for the header and fails with a different
		// exception than a non-archive file.
		assertThrows(PrematureEndOfFileException.class,
				() -> TeldenixArchiveFileManager.openArchive(Files.write(dir.resolve("kurz"), new byte[] { 'E', 'A' }).toFile()));
		// an archive that can't be written is an error, not a short list of offsets
		assertThrows(IllegalStateException.class, () -> TeldenixArchiveFileManager.buildArchive(dir.resolve("fehlt/a.eaf").toFile(),
				files, names, TeldenixArchiveFileManager.NOT_ZIPPED, null));
	}

	@Test
	void emptiesAnEntryAndAppendsAfterIt() throws Exception {
		File plain = dir.resolve("plain.eaf").toFile();
		// With an empty name list, each entry takes its file's own name, as the reads by name
		// below show.
		List<Long> offsets = TeldenixArchiveFileManager.buildArchive(plain, files(), List.of(), TeldenixArchiveFileManager.NOT_ZIPPED, null);
		try (TeldenixArchiveFileManager arc = TeldenixArchiveFileManager.openArchive(plain, null, false)) {
			// 36040 + 2 + 9 + 25 = 36076 is where small.txt's data starts; its 5 bytes are
			// overwritten with zeros, and the entry keeps its size.
			arc.emptyFileInArchive(offsets.get(1) + entry("small.txt", 0), small.length);
			// the archive stays open and the next entry is appended at its end
			long pos = arc.addFile(Files.write(dir.resolve("neu.txt"), small).toFile(), true, "dir\\neu.txt");
			// The new entry starts at the old end, 72115, and its backslash name is stored as
			// "dir/neu.txt".
			assertEquals(offsets.get(2) + entry("pic.jpg", big.length), pos);
			// The stream variant takes the size and date explicitly, and the "../" name is
			// accepted when the entry is written.
			arc.addFile(new ByteArrayInputStream(small), false, "../boese.txt", small.length, new Date());
		}
		try (TeldenixArchiveFileManager arc = TeldenixArchiveFileManager.openArchive(plain)) {
			arc.cacheHeaders();
			assertArrayEquals(new byte[small.length], arc.readFile("small.txt"));
			assertArrayEquals(small, arc.readFile("dir/neu.txt"));
			assertArrayEquals(big, arc.readFile("pic.jpg"));
			// an entry name leading out of the target dir is refused
			assertThrows(IOException.class, () -> arc.extractFiles(dir.resolve("x").toString()));
			assertTrue(!Files.exists(dir.resolve("boese.txt")));
		}
	}
}

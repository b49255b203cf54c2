/*
 * Exercises FileUtils against a temporary directory: creating, reading and writing text files,
 * copying and hashing with checksums, recursive listing with depth, extension and filter limits,
 * moving and deleting, and charset detection and file-name cleanup.
 */
package de.teldenix.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilesFileUtilsTest {

	@TempDir
	Path dir;

	@Test
	void createsReadsAndWritesTextFiles() throws Exception {
		File f = FileUtils.createTextFile(List.of("eins", "zwei"), "brief", "txt", false, dir.toString(),
				StandardCharsets.UTF_8);
		// The suffix "txt" is given without a dot, and the created name gets ".txt".
		assertTrue(f.getName().startsWith("brief") && f.getName().endsWith(".txt"));
		assertEquals(dir.toFile(), f.getParentFile());
		assertEquals(List.of("eins", "zwei"), FileUtils.readFile(f, "UTF-8"));
		// an empty list gives an empty file, not a line "null"
		assertEquals(0, FileUtils.createTextFile(List.of(), "leer", "txt", false, dir.toString(), null).length());
		assertEquals(0, FileUtils.createTextFile(new ArrayList<String>(), "leer", "txt", false, dir.toString()).length());
		// The single line is written with the platform line separator after it.
		File t = FileUtils.createTextFile(new String[] { "Grüße" }, "text", "gdt", true, dir.toString(), StandardCharsets.UTF_8);
		assertEquals("Grüße" + System.lineSeparator(), FileUtils.readFileAsString(t, StandardCharsets.UTF_8));

		File w = dir.resolve("w.txt").toFile();
		FileUtils.writeFile(w, List.of("a", "b"));
		assertEquals(List.of("a", "b"), FileUtils.readFile(w));
		FileUtils.writeFile(w, "ä\nb", StandardCharsets.ISO_8859_1);
		// Reading back appends "\n" after every line, the last one too, whatever the platform
		// separator is.
		assertEquals("ä\nb\n", FileUtils.readFileInStringBuffer(w, "ISO-8859-1").toString());
	}

	@Test
	void copiesWithMd5AndHashes() throws Exception {
		byte[] data = new byte[20000];
		for (int i = 0; i < data.length; i++) {
			// The byte values wrap: i = 5 gives 155, stored as -101.
			data[i] = (byte) (i * 31);
		}
		String md5 = DigestUtils.md5Hex(data);
		Path in = dir.resolve("in.bin");
		Files.write(in, data);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The copy returns the lower-case hex MD5 of all bytes copied, the same value that
		// commons-codec computes.
		assertEquals(md5, FileUtils.copyWithMD5Sum(new ByteArrayInputStream(data), bos));
		assertEquals(data.length, bos.size());
		Path out = dir.resolve("neu/sub/out.bin");
		// The parent folders "neu/sub" don't exist yet, so the copy has to create them.
		assertEquals(md5, FileUtils.copyFileWithCheckSum(in, out));
		assertEquals(md5, DigestUtils.md5Hex(Files.readAllBytes(out)));
		assertEquals(md5, FileUtils.getMD5Sum(out));
		List<Integer> progress = new ArrayList<>();
		assertEquals(md5, FileUtils.calculateHash(MessageDigest.getInstance("MD5"), in.toFile(), progress::add));
		// The last progress value the listener gets is 100.
		assertEquals(100, progress.get(progress.size() - 1));
		assertEquals(DigestUtils.sha256Hex(data),
				FileUtils.calculateHash(MessageDigest.getInstance("SHA-256"), new ByteArrayInputStream(data)));
		// A file that doesn't exist gives null instead of an exception.
		assertEquals(null, FileUtils.getMD5Sum(dir.resolve("fehlt")));
	}

	@Test
	void listsMovesAndDeletesFiles() throws Exception {
		Path root = Files.createDirectories(dir.resolve("root/sub/deep"));
		// createDirectories returns the deepest folder, so root is set back to the top folder.
		root = dir.resolve("root");
		for (String name : List.of("a.PDF", "b.txt", "c.doc", "sub/d.pdf", "sub/deep/e.TxT")) {
			Files.writeString(root.resolve(name), name);
		}
		// Returns only files, each as a path relative to root that starts with the separator; the
		// folders sub and deep are not listed.
		List<String> rel = FileUtils.listFilesRecursive(root.toFile());
		rel.sort(null);
		String s = File.separator;
		assertEquals(List.of(s + "a.PDF", s + "b.txt", s + "c.doc", s + "sub" + s + "d.pdf",
				s + "sub" + s + "deep" + s + "e.TxT"), rel);
		// The extension match ignores case, so "a.PDF" and "e.TxT" are found, and "c.doc" is left
		// out.
		assertEquals(List.of("a.PDF", "b.txt", "d.pdf", "e.TxT"), names(FileUtils.getFilesFromDirectoryRecursive(root, 10, null, "pdf", "txt")));
		// With depth 2, sub/d.pdf is still found, while sub/deep/e.TxT, one level further down, is
		// not.
		assertEquals(List.of("a.PDF", "b.txt", "d.pdf"), names(FileUtils.getFilesFromDirectoryRecursive(root, 2, null, "pdf", "txt")));
		// the filter also applies to directories and hides what lies below a rejected one
		assertEquals(List.of("b.txt"), names(FileUtils.getFilesFromDirectoryRecursive(root, 10, f -> !f.getName().equals("deep"), "TXT")));
		assertEquals(List.of("a.PDF", "b.txt", "c.doc", "d.pdf", "e.TxT"), names(FileUtils.getAllFilesFromDirectoryRecursive(root, 10, null)));
		// The count of 5 means the two folders are not counted.
		assertEquals(5, FileUtils.getFileList(root.toFile()).size());

		Path target = dir.resolve("ziel/neu");
		// The target folders don't exist yet; a source that is missing is skipped and returned in
		// the error list.
		List<Path> errors = FileUtils.moveAllIfExists(List.of(root.resolve("a.PDF"), root.resolve("fehlt.txt")), target);
		assertEquals(List.of(root.resolve("fehlt.txt")), errors);
		assertTrue(Files.exists(target.resolve("a.PDF")));
		assertFalse(Files.exists(root.resolve("a.PDF")));
		// When every file is moved, the result is null, not an empty list.
		assertEquals(null, FileUtils.moveAllIfExists(List.of(root.resolve("b.txt")), target));

		// Both the String and the Path overload delete a folder together with everything in it.
		assertTrue(FileUtils.deleteDir(root.toString()));
		assertFalse(Files.exists(root));
		assertTrue(FileUtils.deleteDir(dir.resolve("ziel")));
		assertFalse(Files.exists(dir.resolve("ziel")));
	}

	private static List<String> names(List<Path> paths) {
		// Sorting the names makes the comparisons independent of the order the files are listed
		// in.
		return paths.stream().map(p -> p.getFileName().toString()).sorted().toList();
	}

	@Test
	void detectsCharsetAndPreparesFileNames() throws Exception {
		// The charset is read from the name's "_utf-8" ending, whatever its case; a name without
		// such an ending gives null.
		assertEquals(StandardCharsets.UTF_8, FileUtils.detectCharset("brief_utf-8.txt"));
		assertEquals(null, FileUtils.detectCharset("brief.txt"));
		Path p = dir.resolve("brief_UTF-8.gdt");
		Files.writeString(p, "x");
		assertEquals(StandardCharsets.UTF_8, FileUtils.detectCharset(p.toFile()));
		// When content bytes are given, plain ASCII still yields some charset.
		assertNotNull(FileUtils.detectCharset("brief.txt", "abc".getBytes(StandardCharsets.US_ASCII)));
		// Trimmed, ü becomes ue and ö becomes oe, each space and "&" become "_", while ":" and "?"
		// are dropped, which gives "Mueller___Soehne_Brief.txt".
		assertEquals("Mueller___Soehne_Brief.txt", FileUtils.prepareFileName(" Müller & Söhne: Brief?.txt "));
		// ß becomes ss, accents are stripped from á and š, and "/" becomes "_".
		assertEquals("Strasse_3_a_s", FileUtils.prepareFileName("Straße 3 á/š"));
	}
}

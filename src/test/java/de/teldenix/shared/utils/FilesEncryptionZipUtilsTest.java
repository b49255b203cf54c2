/*
 * Builds AES-256 password-protected zips with zip4j: an outer zip holding an inner zip and a text
 * file, both with the password geheim. It checks EncryptionZipUtils.unzipFile and
 * unzipFileRecursive with passwords supplied through an InputRequest callback. Results are lists
 * of FileActionResult, each with a path and a success flag. A wrong password gives one failed
 * result, naming the archive for unzipFile and the target for the recursive call. A
 * CancelException thrown by the callback gives an empty list.
 */
package de.teldenix.shared.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.teldenix.shared.exceptions.CancelException;
import de.teldenix.ushared.gui.InputRequest;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.EncryptionMethod;

class FilesEncryptionZipUtilsTest {

	@TempDir
	Path dir;

	/**
	 * Files are added by their file names only, and each one is encrypted with AES-256 using the
	 * given password.
	 */
	private File zip(String name, String password, File... files) throws Exception {
		ZipParameters params = new ZipParameters();
		params.setEncryptFiles(true);
		params.setEncryptionMethod(EncryptionMethod.AES);
		params.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
		File f = dir.resolve(name).toFile();
		try (ZipFile zf = new ZipFile(f, password.toCharArray())) {
			zf.addFiles(List.of(files), params);
		}
		return f;
	}

	private File outer() throws Exception {
		Path src = Files.createDirectories(dir.resolve("src"));
		Files.writeString(src.resolve("befund.txt"), "Befund");
		Files.writeString(src.resolve("liesmich.txt"), "Hallo");
		// inner.zip is created in the test folder and then packed into outer.zip, so outer.zip
		// holds inner.zip and liesmich.txt.
		File inner = zip("inner.zip", "geheim", src.resolve("befund.txt").toFile());
		return zip("outer.zip", "geheim", inner, src.resolve("liesmich.txt").toFile());
	}

	@Test
	void unzipsPasswordProtectedZip() throws Exception {
		File outer = outer();
		Path target = dir.resolve("ziel");
		List<FileActionResult> results = EncryptionZipUtils.unzipFile(outer, target.toFile(), () -> "geheim".toCharArray());
		// The results are sorted by path, so their order from unzipFile does not matter.
		// Non-recursive unzipping leaves inner.zip as a plain file.
		assertEquals(List.of(new FileActionResult(target.resolve("inner.zip"), true),
				new FileActionResult(target.resolve("liesmich.txt"), true)),
				results.stream().sorted((a, b) -> a.path().compareTo(b.path())).toList());
		assertEquals("Hallo", Files.readString(target.resolve("liesmich.txt")));

		// With a wrong password, the only result names the archive itself with false.
		assertEquals(List.of(new FileActionResult(outer.toPath(), false)),
				EncryptionZipUtils.unzipFile(outer, dir.resolve("falsch").toFile(), () -> "falsch".toCharArray()));
		InputRequest<char[]> cancel = () -> {
			throw new CancelException();
		};
		// Cancelling the password request reports nothing, which gives an empty list.
		assertEquals(List.of(), EncryptionZipUtils.unzipFile(outer, dir.resolve("abbruch").toFile(), cancel));
	}

	@Test
	void unzipsNestedZipsRecursively() throws Exception {
		File outer = outer();
		Path target = dir.resolve("ziel");
		// The recursive call reports one result for the target folder. The inner zip is unpacked
		// into a folder named inner, its name without the extension.
		assertEquals(List.of(new FileActionResult(target, true)),
				EncryptionZipUtils.unzipFileRecursive(outer, target.toFile(), () -> "geheim".toCharArray()));
		assertEquals("Befund", Files.readString(target.resolve("inner/befund.txt")));
		assertTrue(Files.exists(target.resolve("liesmich.txt")));
		// A copy with the upper-case name OUTER.ZIP is still unpacked recursively, which shows
		// that the zip suffix is matched regardless of case.
		Path upper = Files.copy(outer.toPath(), dir.resolve("OUTER.ZIP"));
		EncryptionZipUtils.unzipFileRecursive(upper.toFile(), dir.resolve("gross").toFile(), () -> "geheim".toCharArray());
		assertEquals("Befund", Files.readString(dir.resolve("gross/inner/befund.txt")));

		Path wrong = dir.resolve("falsch");
		// With a wrong password, the recursive call reports the target folder with false.
		assertEquals(List.of(new FileActionResult(wrong, false)),
				EncryptionZipUtils.unzipFileRecursive(outer, wrong.toFile(), () -> "falsch".toCharArray()));
	}
}

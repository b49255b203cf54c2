/*
 * Builds a small tree in a JUnit temp dir and runs it through ZipUtils: it zips chosen files,
 * reads entries back through a commons-compress ZipFile, hashes the archive, and unzips it with
 * and without overwrite and with a name prefix. The second test zips whole directories with
 * zipDirectoryRecursive and zipOrders and checks backup detection. The third round-trips
 * serialized objects through gzip bytes.
 */
package de.teldenix.shared;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.zip.ZipFile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.teldenix.ushared.Utils;

class FilesZipTest {

	@TempDir
	Path dir;

	private Path source() throws Exception {
		Path src = Files.createDirectories(dir.resolve("src/sub"));
		Files.writeString(dir.resolve("src/a.txt"), "Inhalt A");
		Files.writeString(src.resolve("b.txt"), "Inhalt B");
		return dir.resolve("src");
	}

	/**
	 * Entry names use '/', but unzip returns paths built with the platform separator, so expected
	 * paths are converted.
	 */
	private static String sep(String s) {
		return s.replace("/", File.separator);
	}

	@Test
	void zipsAndUnzipsFiles() throws Exception {
		Path src = source();
		String zip = dir.resolve("a.zip").toString();
		ZipUtils.zipFiles(src.toString(), List.of("a.txt", "sub/b.txt"), zip);
		try (ZipFile zf = new ZipFile(new File(zip))) {
			assertEquals(2, ZipUtils.getFileCount(zf));
			assertArrayEquals("Inhalt B".getBytes(), ZipUtils.getData(zf, "sub/b.txt"));
			// A missing entry yields null rather than an exception.
			assertNull(ZipUtils.getData(zf, "fehlt.txt"));
		}
		String md5 = ZipUtils.zipFilesWithHash(src.toString(), List.of("a.txt"), dir.resolve("h.zip").toString(),
				MessageDigest.getInstance("MD5"));
		// The returned digest must match the MD5 of the written zip file itself, so it covers the
		// archive bytes, not the source contents.
		assertEquals(FileUtils.getMD5Sum(dir.resolve("h.zip")), md5);

		// The trailing separator lets each returned path be built by plain concatenation.
		String out = dir.resolve("out") + File.separator;
		assertEquals(List.of(out + "a.txt", out + sep("sub/b.txt")), ZipUtils.unzip(new File(zip), out));
		assertEquals("Inhalt B", Files.readString(Path.of(out, "sub", "b.txt")));
		Files.writeString(Path.of(out, "a.txt"), "alt");
		// existing files are kept unless overwrite is set
		assertEquals(List.of(), ZipUtils.unzip(new File(zip), out));
		assertEquals("alt", Files.readString(Path.of(out, "a.txt")));
		// With overwrite set, both files are written again and "alt" is replaced by the archived
		// content.
		assertEquals(2, ZipUtils.unzip(new File(zip), out, true).size());
		assertEquals("Inhalt A", Files.readString(Path.of(out, "a.txt")));
		String out2 = dir.resolve("out2") + File.separator;
		// Only entries starting with "sub/" are extracted, and each keeps its full entry path
		// under the target.
		assertEquals(List.of(out2 + sep("sub/b.txt")), ZipUtils.unzip(new File(zip), out2, "sub/"));
		java.util.zip.CRC32 crc = new java.util.zip.CRC32();
		crc.update("Inhalt B".getBytes());
		assertEquals(crc.getValue(), ZipUtils.getChecksum(out2 + sep("sub/b.txt")));

		// an entry leading out of the target dir is refused
		Path evil = dir.resolve("evil.zip");
		try (ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(evil))) {
			zos.putNextEntry(new ZipEntry("../../boese.txt"));
			zos.write(1);
		}
		// From dir/out3/x/, "../../boese.txt" resolves to dir/boese.txt, so the whole unzip
		// returns null and that file must not appear.
		String out3 = dir.resolve("out3/x") + File.separator;
		assertNull(ZipUtils.unzip(evil.toFile(), out3));
		assertFalse(Files.exists(dir.resolve("boese.txt")));
	}

	@Test
	void zipsDirectoriesAndOrders() throws Exception {
		Path src = source();
		// The ".zip" suffix is appended to the given name, which is why rek.zip is opened next.
		ZipUtils.zipDirectoryRecursive(src.toFile(), dir.resolve("rek").toString());
		try (ZipFile zf = new ZipFile(dir.resolve("rek.zip").toFile())) {
			assertEquals(3, ZipUtils.getFileCount(zf));
			assertArrayEquals("Inhalt B".getBytes(), ZipUtils.getData(zf, "sub/b.txt"));
		}
		Path db = Files.createDirectories(dir.resolve("backup/db"));
		Files.writeString(db.resolve("epikurdb.h2.db"), "daten");
		File orders = dir.resolve("orders.zip").toFile();
		ZipUtils.zipOrders(List.of(db.toFile(), src.toFile()), orders);
		// True only for the folder that holds epikurdb.h2.db; the src folder and an archive
		// without a db folder both give false.
		assertTrue(ZipUtils.isTeldenixBackup(orders, "db"));
		assertFalse(ZipUtils.isTeldenixBackup(orders, "src"));
		assertFalse(ZipUtils.isTeldenixBackup(dir.resolve("rek.zip").toFile(), "db"));
		// This target has no trailing separator, yet each returned path is the target, a separator
		// and then the folder name inside the archive.
		String out = dir.resolve("o").toString();
		List<String> names = new ArrayList<>(ZipUtils.unzip(orders, out));
		names.sort(null);
		assertEquals(List.of(out + sep("/db/epikurdb.h2.db"), out + sep("/src/a.txt"), out + sep("/src/sub/b.txt")), names);
	}

	@Test
	void serializesObjectsToGzipBytesAndBack() {
		ArrayList<String> list = new ArrayList<>(List.of("eins", "zwei"));
		byte[] gz = ZipUtils.serialize2zipByteArray(list);
		// 0x1f 0x8b is the gzip magic number, so the serialized bytes are gzip-compressed.
		assertEquals(0x1f, gz[0] & 0xff);
		assertEquals(0x8b, gz[1] & 0xff);
		assertEquals(list, ZipUtils.deserializeFromZipByteArray(gz));
		// Bytes that are not gzip yield null instead of an exception, and the plain deserializer
		// returns null for gzip input.
		assertNull(ZipUtils.deserializeFromZipByteArray(new byte[] { 1, 2, 3 }));
		assertEquals(list, Utils.deserializeFromByteArray(Utils.serialize2byteArray(list)));
		assertNull(Utils.deserializeFromByteArray(gz));
	}
}

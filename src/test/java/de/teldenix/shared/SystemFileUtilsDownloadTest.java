package de.teldenix.shared;

import static de.teldenix.shared.utils.SystemDownloadUtilsTest.BODY;
import static de.teldenix.shared.utils.SystemDownloadUtilsTest.MD5;
import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import de.teldenix.shared.utils.SystemDownloadUtilsTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** FileUtils.downloadFile resumes a partial file and checks the MD5 sum. */
class SystemFileUtilsDownloadTest {

	@Test
	void downloadResumeAndWrongMd5(@TempDir Path dir) throws Exception {
		List<String> log = new CopyOnWriteArrayList<>();
		HttpServer server = SystemDownloadUtilsTest.serve(log);
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/data.bin";
		try {
			Path f = dir.resolve("data.bin");
			// With no local file, everything is fetched and must match the MD5.
			assertTrue(FileUtils.downloadFile(f.toFile(), url, MD5));
			assertArrayEquals(BODY, Files.readAllBytes(f));

			// Cut to the first 7000 bytes so the next call resumes.
			Files.write(f, Arrays.copyOf(BODY, 7000));
			log.clear();
			assertTrue(FileUtils.downloadFile(f.toFile(), url, MD5));
			assertArrayEquals(BODY, Files.readAllBytes(f));
			// Only one request is made, asking for the rest from byte 7000.
			assertEquals(List.of("/files/data.bin bytes=7000- null"), log);

			// a server that ignores the range sends the whole file, which replaces the part
			Files.write(f, Arrays.copyOf(BODY, 7000));
			// A null sum skips the check.
			assertTrue(FileUtils.downloadFile(f.toFile(), url.replace("/files/", "/full/"), null));
			assertArrayEquals(BODY, Files.readAllBytes(f));

			// a wrong sum deletes the file and is tried three times
			log.clear();
			assertFalse(FileUtils.downloadFile(f.toFile(), url, "00112233445566778899aabbccddeeff"));
			assertEquals(3, log.size());
			assertFalse(Files.exists(f));
		} finally {
			server.stop(0);
		}
	}
}

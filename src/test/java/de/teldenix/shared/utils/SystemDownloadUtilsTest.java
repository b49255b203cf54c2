/*
 * Runs DownloadUtils and ConnectionUtils against a local HttpServer that serves 20000 seeded
 * random bytes. It checks size queries, progress counts, resuming a partial .download file,
 * MD5-checked retries and proxy use. The server logs each request, so tests can assert how many
 * requests were made and which Range and Proxy-Authorization headers they carried. Proxy settings
 * are static, so they are reset after each test.
 */
package de.teldenix.shared.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.teldenix.shared.FileUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Downloads with progress, resume, MD5 check and retries from a server on 127.0.0.1. */
public class SystemDownloadUtilsTest {

	public static final byte[] BODY = new byte[20000];
	static {
		// A fixed seed makes BODY, and so MD5, the same on every run.
		new Random(7).nextBytes(BODY);
	}
	/**
	 * The hex MD5 of the whole body is passed as the expected checksum for complete downloads.
	 */
	public static final String MD5 = FileUtils.byteArray2Hex(md5(BODY));

	private static byte[] md5(byte[] b) {
		try {
			return java.security.MessageDigest.getInstance("MD5").digest(b);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Serves BODY under /files/ (Range "bytes=N-" gives 206), under /full/ ignoring the Range and
	 * under /chunked/ without a Content-Length; each request is logged as "path range proxy-authorization".
	 */
	public static HttpServer serve(List<String> log) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", (HttpExchange ex) -> {
			String range = ex.getRequestHeaders().getFirst("Range");
			String path = ex.getRequestURI().getPath();
			log.add(path + " " + range + " " + ex.getRequestHeaders().getFirst("Proxy-Authorization"));
			// "bytes=5000-" becomes 5000, the first byte to send, while /full/ paths start at 0
			// whatever the Range says.
			int from = range == null || path.startsWith("/full/") ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-", "$1"));
			byte[] part = Arrays.copyOfRange(BODY, from, BODY.length);
			if (path.startsWith("/chunked/")) {
				// For HttpServer a length of 0 means a chunked body sent without a Content-Length.
				ex.sendResponseHeaders(200, 0);
			} else if (!path.startsWith("/files/") && !path.startsWith("/full/")) {
				ex.sendResponseHeaders(404, -1);
				ex.close();
				return;
			} else if (from > 0) {
				// For from = 5000 this gives "bytes 5000-19999/20000".
				ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (BODY.length - 1) + "/" + BODY.length);
				ex.sendResponseHeaders(206, part.length);
			} else {
				ex.sendResponseHeaders(200, part.length);
			}
			try (OutputStream os = ex.getResponseBody()) {
				os.write(part);
			}
		});
		server.start();
		return server;
	}

	/**
	 * A copy-on-write list is used because server handler threads add entries while the test reads
	 * them.
	 */
	private final List<String> log = new CopyOnWriteArrayList<>();
	private HttpServer server;

	@AfterEach
	void stop() {
		// Clears the static proxy settings so that a proxy set in one test does not redirect the
		// next one.
		ConnectionUtils.initProxy(null, null, null, null);
		DownloadUtils.initProxy(null, null, null, null);
		server.stop(0);
	}

	@Test
	void downloadWithProgressResumeAndChecks(@TempDir Path dir) throws Exception {
		server = serve(log);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		AtomicLong progress = new AtomicLong();
		try (DownloadUtils du = new DownloadUtils()) {
			assertEquals(BODY.length, du.getSize(base + "/files/data.bin"));

			// The size is known and no file name is given, so the file is named after the URL's
			// last path segment under the target folder. The progress must add up to the full
			// 20000 bytes.
			Path p = du.downloadFile(base + "/files/data.bin", MD5, BODY.length, dir.resolve("a").toString(), progress::addAndGet);
			assertArrayEquals(BODY, Files.readAllBytes(p));
			assertEquals(dir.resolve("a/data.bin"), p);
			assertEquals(BODY.length, progress.get());
			// The .download file is the working copy and is gone once the download completes.
			assertFalse(Files.exists(dir.resolve("a/data.bin.download")));
			log.clear();
			assertEquals(p, du.downloadFile(base + "/files/data.bin", MD5, BODY.length, dir.resolve("a").toString(), progress::addAndGet));
			assertEquals(List.of(), log, "a complete file with the right sum is not fetched again");

			// a partial download is resumed from its end
			Files.createDirectories(dir.resolve("b"));
			Files.write(dir.resolve("b/copy.bin.download"), Arrays.copyOf(BODY, 5000));
			progress.set(0);
			log.clear();
			// Size -1 means unknown. The explicit name picks up copy.bin.download, and progress
			// counts only the 15000 bytes still fetched.
			p = du.downloadFile(base + "/files/data.bin", MD5, -1, dir.resolve("b").toString(), "copy.bin", progress::addAndGet, 2);
			assertArrayEquals(BODY, Files.readAllBytes(p));
			// Exactly one request is made, starting at the 5000 bytes already on disk.
			assertEquals(List.of("/files/data.bin bytes=5000- null"), log);
			assertEquals(BODY.length - 5000, progress.get());

			// size unknown and no Content-Length
			p = du.downloadFile(base + "/chunked/data.bin", MD5, -1, dir.resolve("c").toString(), progress::addAndGet);
			assertNotNull(p, "a download without Content-Length completes");
			assertArrayEquals(BODY, Files.readAllBytes(p));

			// a wrong MD5 is tried maxRepeatCount times and leaves nothing behind
			log.clear();
			assertNull(du.downloadFile(base + "/files/data.bin", "00112233445566778899aabbccddeeff", BODY.length,
					dir.resolve("d").toString(), progress::addAndGet, 3));
			// One request is made per try, 3 tries in all.
			assertEquals(3, log.size());
			assertEquals(0, dir.resolve("d").toFile().list().length);

			// An unknown path gets a 404, and the download returns null.
			assertNull(du.downloadFile(base + "/missing/x.bin", null, -1, dir.resolve("e").toString(), progress::addAndGet));

			try (CloseableHttpResponse r = du.getInputStream(base + "/files/data.bin");
					InputStream in = r.getEntity().getContent()) {
				assertArrayEquals(BODY, in.readAllBytes());
			}
		}

		// through the proxy settings the request goes to the proxy (here the local server)
		DownloadUtils.initProxy("127.0.0.1", String.valueOf(server.getAddress().getPort()), "user", "pw");
		log.clear();
		try (DownloadUtils du = new DownloadUtils()) {
			assertEquals(BODY.length, du.getSize("http://localhost:1/files/data.bin"));
		}
		String auth = "Basic " + Base64.getEncoder().encodeToString("user:pw".getBytes());
		// The Basic header is Base64 of "user:pw", and the logged path matches the path of the
		// target URL.
		assertEquals(List.of("/files/data.bin null " + auth), log);
	}

	@Test
	void connectionsDirectOrThroughProxy() throws Exception {
		server = serve(log);
		int port = server.getAddress().getPort();
		HttpURLConnection c = (HttpURLConnection) ConnectionUtils.openConnection("http://127.0.0.1:" + port + "/files/a");
		// Connections get a 10 s connect timeout and a 15 s read timeout.
		assertEquals(10000, c.getConnectTimeout());
		assertEquals(15000, c.getReadTimeout());
		try (InputStream in = c.getInputStream()) {
			assertArrayEquals(BODY, in.readAllBytes());
		}
		assertEquals(List.of("/files/a null null"), log);

		ConnectionUtils.initProxy("127.0.0.1", String.valueOf(port), "user", "pw");
		c = (HttpURLConnection) ConnectionUtils.openConnection("http://localhost:1/files/b");
		assertEquals(200, c.getResponseCode());
		c.disconnect();
		String auth = "Basic " + Base64.getEncoder().encodeToString("user:pw".getBytes());
		// The proxied request arrives as the second log entry and carries the Basic credentials.
		assertEquals("/files/b null " + auth, log.get(1));

		// without a numeric port no proxy is used
		ConnectionUtils.initProxy("127.0.0.1", "x", "user", "pw");
		c = (HttpURLConnection) ConnectionUtils.openConnection("http://127.0.0.1:" + port + "/files/c");
		assertFalse(c.usingProxy());
		assertEquals(200, c.getResponseCode());
		// The third request arrives without a Proxy-Authorization header.
		assertEquals("/files/c null null", log.get(2));
	}
}

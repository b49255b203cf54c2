/*
 * Runs SysUtils against the real OS. main serves as a child JVM, so that openURL and openDocument
 * run in a process whose PATH starts with a fake xdg-open, which appends its arguments to the file
 * named by OPENED. The other tests start and kill processes, probe URLs on the HTTP server from
 * SystemDownloadUtilsTest, and check that beta keys are refused.
 */
package de.teldenix.shared;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import de.teldenix.shared.utils.SystemDownloadUtilsTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 7 and 8: system helpers on Linux and the beta check. */
class SystemSysUtilsTest {

	/** Child JVM: "exit n" ends with code n; "open url file" opens both through xdg-open. */
	public static void main(String[] args) {
		if ("open".equals(args[0])) {
			SysUtils.openURL(args[1]);
			SysUtils.openDocument(args[2], false);
		}
		System.exit("exit".equals(args[0]) ? Integer.parseInt(args[1]) : 0);
	}

	@Test
	void urlsAndDocumentsGoToXdgOpen(@TempDir Path dir) throws Exception {
		Path bin = Files.createDirectories(dir.resolve("bin"));
		Path opened = dir.resolve("opened.txt");
		Path xdg = Files.writeString(bin.resolve("xdg-open"), "#!/bin/sh\necho \"$@\" >> \"$OPENED\"\n");
		assertTrue(xdg.toFile().setExecutable(true));
		Path doc = Files.writeString(dir.resolve("Brief an Praxis.txt"), "x");
		// The child uses the same class path, and inheritIO shows its output in the test log.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), SystemSysUtilsTest.class.getName(), "open",
				" www.praxis.example/termine ", doc.toString()).inheritIO();
		pb.environment().put("PATH", bin + ":" + System.getenv("PATH"));
		pb.environment().put("OPENED", opened.toString());
		pb.environment().remove("KDE_FULL_SESSION");
		Process p = pb.start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		List<String> expected = List.of(doc.toFile().toURI().toString(), "http://www.praxis.example/termine");
		// The file is re-read every 50 ms for up to 10 s until both lines exist; sorting makes the
		// check independent of which call wrote first.
		long end = System.currentTimeMillis() + 10000;
		List<String> lines = new ArrayList<>();
		while (System.currentTimeMillis() < end && lines.size() < 2) {
			Thread.sleep(50);
			lines = Files.exists(opened) ? Files.readAllLines(opened) : lines;
		}
		assertEquals(expected, lines.stream().sorted().toList());
	}

	@Test
	void processesAndUrls() throws Exception {
		// The child's exit code, 7, is returned by startSecondJVM.
		assertEquals(7, SysUtils.startSecondJVM(SystemSysUtilsTest.class, false, List.of("exit", "7")));
		assertEquals(ProcessHandle.current().pid(), SysUtils.getPID());
		assertTrue(SysUtils.isProcessIdRunning(SysUtils.getPID()));

		Process sleep = new ProcessBuilder("sleep", "60").start();
		try {
			assertTrue(SysUtils.isProcessIdRunning(sleep.pid()));
			// The kill must end the process within 10 s; destroyForcibly in finally clears it if
			// the assertions fail.
			SysUtils.kill(sleep.pid());
			assertTrue(sleep.waitFor(10, TimeUnit.SECONDS));
			assertFalse(SysUtils.isProcessIdRunning(sleep.pid()));
		} finally {
			sleep.destroyForcibly();
		}

		HttpServer server = SystemDownloadUtilsTest.serve(new ArrayList<>());
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			assertTrue(SysUtils.urlExists(base + "/files/a.txt"));
			assertFalse(SysUtils.urlExists(base + "/missing/a.txt"));
			// A malformed string and null both give false without throwing.
			assertFalse(SysUtils.urlExists("no url"));
			assertFalse(SysUtils.urlExists(null));
		} finally {
			server.stop(0);
		}
	}

	@Test
	void betaKeyIsRefusedWithoutPublicKey() {
		// The public key resource is absent from the class path, so even a well-formed Base64 key
		// is rejected.
		assertNull(SysUtils.class.getResource("/de/teldenix/shared/publicKeyExtSettings"));
		assertFalse(SysUtils.isBeta(null));
		assertFalse(SysUtils.isBeta(""));
		assertFalse(SysUtils.isBeta("c29tZSBiZXRhIGtleQ=="));
	}
}

/*
 * Points user.home at a temp dir, restoring it in finally, and drives SharedDirs through its
 * per-process temp folder. That folder lives under the program dir's tmp and holds a lock file of
 * "key:value" lines. Folders whose lock is not held count as unlocked and are removed when the own
 * folder is created. Datagram ports are read from every lock file found. The test also covers the
 * directory create and delete helpers.
 */
package de.teldenix.shared;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The program's directories. */
class SystemSharedDirsTest {

	@Test
	void tempDirsLockFilesAndPorts(@TempDir Path home) throws Exception {
		String oldHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		try {
			// a fresh per-process folder is made in this home, whatever an earlier test left
			SharedDirs.unLockTempOrdner();
			Path tmp = home.resolve(SharedDirs.getTeldenixDir()).resolve("tmp");
			Path stale = Files.createDirectories(tmp.resolve("stale"));
			Files.writeString(stale.resolve("teldenixOrdner.lock"), "Start:01.01.2020 10:00:00\r\ndatagramPort:4711\r\n");
			Path other = Files.createDirectories(tmp.resolve("other"));
			Files.writeString(other.resolve("teldenixOrdner.lock"), "datagramPort:4712\r\n");
			// Ports are sorted because the order in which folders are listed is not fixed.
			assertEquals(List.of(4711, 4712), SharedDirs.getDatagramPorts().stream().sorted().toList());

			// a directory without a lock file gets one and counts as unlocked
			Files.createDirectories(tmp.resolve("nolock"));
			// stale, other and nolock are all unlocked, which gives 3.
			assertEquals(3, SharedDirs.getUnlockedLockFiles(tmp).size());

			Path own = Paths.get(SharedDirs.getTempDir());
			assertEquals(tmp, own.getParent());
			assertEquals(List.of(own), List.of(tmp.toFile().listFiles()).stream().map(File::toPath).toList(),
					"unlocked folders are removed as stale");
			// The first getTempDir call creates the folder, and repeated calls return the same
			// path.
			assertTrue(Files.readString(own.resolve("teldenixOrdner.lock")).startsWith("Start:"));
			assertEquals(SharedDirs.getTempDir(), SharedDirs.getTempDir());

			// Port 0 is not listed, and after 5005 only that port remains, because the stale
			// folders with 4711 and 4712 are gone.
			SharedDirs.setDatagramPort(0);
			assertEquals(List.of(), SharedDirs.getDatagramPorts());
			SharedDirs.setDatagramPort(5005);
			assertEquals(List.of(5005), SharedDirs.getDatagramPorts());
			assertTrue(Files.readString(own.resolve("teldenixOrdner.lock")).contains("datagramPort:5005\r\n"));
			assertEquals(List.of(), SharedDirs.getUnlockedLockFiles(tmp), "the own folder stays locked");

			// The home dir is user.home with a trailing separator.
			assertEquals(home + File.separator, SharedDirs.getHomeDir());
			assertTrue(new File(SharedDirs.getTeldenixTempDir()).isDirectory());

			String deep = home.resolve("a/b/c").toString();
			assertEquals(deep, SharedDirs.ensureDirExists(deep));
			assertTrue(new File(deep).isDirectory());
			Files.writeString(Paths.get(deep, "f.txt"), "x");
			// deleteDir accepts both File and Path and removes non-empty trees.
			assertTrue(SharedDirs.deleteDir(home.resolve("a").toFile()));
			assertFalse(Files.exists(home.resolve("a")));
			Files.createDirectories(home.resolve("b/c"));
			assertTrue(SharedDirs.deleteDir(home.resolve("b")));
			assertFalse(Files.exists(home.resolve("b")));
			// a plain file where a directory is wanted falls back to the temp folder
			Files.writeString(home.resolve("file"), "x");
			assertEquals(SharedDirs.getTempDir(), SharedDirs.ensureDirExists(home.resolve("file").toString()));

			SharedDirs.unLockTempOrdner();
			// Unlocking deletes the own folder, so a later getTempDir makes a new one.
			assertFalse(Files.exists(own));
		} finally {
			System.setProperty("user.home", oldHome);
		}
	}
}

/*
 * Runs ExtractTeamViewer in a child JVM whose HOME and user.home point at a temporary folder. The
 * test packs an executable shell script with the system tar into a .tar.xz archive. It then starts
 * the child with this class as its main class and checks the printed results, the unpacked file's
 * content and execute bit, and that the archive is gone. A tar supporting -J must be on the PATH.
 */
package de.teldenix.shared.teamviewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The script unpacks into $HOME, which a running JVM cannot change, so the job runs in a child JVM
 * whose HOME and user.home are a temp folder.
 */
class GuiExtractTeamViewerTest {

	/** Child entry: extracts twice, then once from a missing archive, printing the results. */
	public static void main(String[] args) {
		// Prints three results separated by spaces: an extraction, a second one with the same
		// paths, and one whose archive does not exist. The test expects "true true false".
		System.out.print(new ExtractTeamViewer(args[0], args[1]).extractTV() + " "
				+ new ExtractTeamViewer(args[0], args[1]).extractTV() + " "
				+ new ExtractTeamViewer(args[2], args[3]).extractTV());
		// Exits explicitly so the child ends even if a thread is still running.
		System.exit(0);
	}

	private static Process start(Path home, String... cmd) throws Exception {
		// Error output is merged into standard output, so a single read collects everything and
		// the child cannot block on a full error pipe.
		ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
		pb.environment().put("HOME", home.toString());
		Process p = pb.start();
		// The assertion fails if the process has not ended within 60 seconds.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return p;
	}

	@Test
	void unpacksTheArchiveIntoHome(@TempDir Path home) throws Exception {
		Path src = Files.createDirectories(home.resolve("src/teamviewer"));
		Path bin = Files.writeString(src.resolve("teamviewer"), "#!/bin/sh\necho tv\n");
		assertTrue(bin.toFile().setExecutable(true));
		Path archive = home.resolve("tv.tar.xz");
		// With -C, the archive holds the path teamviewer/teamviewer, and -J compresses it with xz.
		assertEquals(0, start(home, "tar", "-cJf", archive.toString(), "-C", home.resolve("src").toString(), "teamviewer").exitValue());

		Path target = home.resolve(".teldenix4/teamviewer/teamviewer");
		// The child runs with the same java binary and class path as this JVM, so it finds both
		// this class and ExtractTeamViewer.
		Process child = start(home, System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), "-Duser.home=" + home, GuiExtractTeamViewerTest.class.getName(),
				target.toString(), archive.toString(), home.resolve("none/tv").toString(), home.resolve("none.tar.xz").toString());
		String out = new String(child.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The test checks only the end of the output, because merged error output or logging may
		// come before the printed results.
		assertTrue(out.endsWith("true true false"), out);
		assertTrue(Files.isExecutable(target));
		assertEquals("#!/bin/sh\necho tv\n", Files.readString(target));
		assertFalse(Files.exists(archive), "the archive is removed after unpacking");
	}
}

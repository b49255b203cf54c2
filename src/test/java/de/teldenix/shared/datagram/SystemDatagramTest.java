/*
 * Runs main in child JVMs that start the DatagramProzessCommunication server with a
 * CommandListener printing each command it receives. ProcessBuilder sends each child's output into
 * a file, which the test polls with await. The first child stays up; the second runs in once mode
 * and must exit with 3 while the first prints maximize. The test JVM then points user.home at the
 * same temp directory and uses the static client calls, checking each one by the line the first
 * child prints. finally restores user.home and kills the child.
 */
package de.teldenix.shared.datagram;

import static org.junit.jupiter.api.Assertions.*;

import de.teldenix.ushared.DateUtils;
import de.teldenix.ushared.Tupel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One instance only, commands over UDP; both instances run in JVMs of their own. */
class SystemDatagramTest {

	/** Child JVM: args home, order, mode ("serve" keeps running, "once" exits with 3 when refused). */
	public static void main(String[] args) throws Exception {
		// Both properties are set before startServer, so each child and the test JVM share the
		// temp directory as user.home.
		System.setProperty("user.home", args[0]);
		System.setProperty("teldenix.order", args[1]);
		CommandListener l = new CommandListener() {
			// Flushes after every line so the parent finds it in the file at once, while the JVM
			// keeps running.
			void out(String s) { System.out.println(s); System.out.flush(); }
			public void maximize() { out("maximize"); }
			public String getState() { return "idle"; }
			public void sendProfiling() { out("profiling"); }
			public void sendBackup(String... a) { out("backup:" + a[0]); }
			public void awsstExport(Date s, Date e, String pw) {
				out("export:" + DateUtils.formatSDF(s) + "|" + DateUtils.formatSDF(e) + "|" + pw);
			}
			public void startThreadLogging() { out("startlog"); }
			public void stopThreadLogging() { out("stoplog"); }
			public void shutdown() { out("shutdown"); }
		};
		// The result is false when startup is refused, which main turns into exit code 3.
		boolean started = DatagramProzessCommunication.startServer(l, "server", "4.1", "77", true, false);
		System.out.println("started:" + started);
		System.out.flush();
		if ("serve".equals(args[2])) {
			// Keeps the serving JVM alive for 60 s so commands can still reach it; the test kills
			// it earlier.
			Thread.sleep(60000);
		}
		System.exit(started ? 0 : 3);
	}

	/**
	 * Re-reads the whole output file every 50 ms until one line equals the wanted one, and fails
	 * after 30 s with the file's lines in the message.
	 */
	private static void await(Path out, String line) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!Files.readAllLines(out).contains(line)) {
			assertTrue(System.currentTimeMillis() < end, "no '" + line + "' in " + Files.readAllLines(out));
			Thread.sleep(50);
		}
	}

	private static Process start(Path home, String mode, Path out) throws Exception {
		// Launches the running JVM's own java with the same class path and this class as main.
		// stderr is merged into the output file, and stdin comes from the null device so the child
		// never waits for input.
		return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), SystemDatagramTest.class.getName(), home.toString(),
				"TeldenixServer", mode).redirectErrorStream(true).redirectOutput(out.toFile())
				.redirectInput(ProcessBuilder.Redirect.from(new java.io.File("/dev/null"))).start();
	}

	@Test
	void secondInstanceIsRefusedAndCommandsReachTheRunningOne(@TempDir Path home) throws Exception {
		Path out = home.resolve("first.out");
		Process first = start(home, "serve", out);
		String oldHome = System.getProperty("user.home");
		try {
			await(out, "started:true");
			// the second start finds the first one through its lock file, gives up and maximizes it
			Process second = start(home, "once", home.resolve("second.out"));
			// The 60 s allow for the child JVM to start and be refused.
			assertTrue(second.waitFor(60, TimeUnit.SECONDS));
			assertEquals(3, second.exitValue(), Files.readString(home.resolve("second.out")));
			await(out, "maximize");
			assertTrue(first.isAlive());

			// The client calls below run in this JVM and find the server through user.home as
			// well.
			System.setProperty("user.home", home.toString());
			Tupel<Boolean, String> online = DatagramProzessCommunication.checkServerOnline();
			// The second part of the tuple is the listener's getState answer.
			assertEquals(Boolean.TRUE, online.getA());
			assertEquals("idle", online.getB());
			assertTrue(DatagramProzessCommunication.sendProfiling());
			await(out, "profiling");
			DatagramProzessCommunication.sendBackup("/srv/backup dir");
			await(out, "backup:/srv/backup dir");
			DatagramProzessCommunication.sendAwsstExport(DateUtils.parseSDF("01.02.2024"),
					DateUtils.parseSDF("31.03.2024"), "Ab=12cd");
			await(out, "export:01.02.2024|31.03.2024|Ab=12cd"); // the password may hold "="
			DatagramProzessCommunication.startThreadLogging();
			await(out, "startlog");
			DatagramProzessCommunication.stopThreadLogging();
			await(out, "stoplog");
			DatagramProzessCommunication.sendShutdown();
			await(out, "shutdown");
		} finally {
			System.setProperty("user.home", oldHome);
			// Kills the serving child even when an assertion failed, so no JVM outlives the test
			// for its 60 s sleep.
			first.destroyForcibly();
		}
	}
}

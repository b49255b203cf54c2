/*
 * Compares OperatingSystemUtils and OperatingSystem with the JVM's os.name, os.arch and os.version
 * properties, and on Linux with PRETTY_NAME from /etc/os-release. The test assumes a Linux host.
 */
package de.teldenix.shared.utils;

import static org.junit.jupiter.api.Assertions.*;

import de.teldenix.ushared.data.OperatingSystem;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Operating system name, version and architecture. */
class SystemOperatingSystemUtilsTest {

	@Test
	void nameVersionArchitecture() throws Exception {
		assertEquals(System.getProperty("os.name"), OperatingSystemUtils.getOperatingSystemName());
		assertEquals(System.getProperty("os.arch"), OperatingSystemUtils.getOperatingSystemArchitecture());
		assertEquals(OperatingSystem.LINUX, OperatingSystem.getOperatingSystem());
		String pretty = Files.readAllLines(Path.of("/etc/os-release")).stream()
				.filter(l -> l.startsWith("PRETTY_NAME=")).findFirst().orElseThrow().substring(12);
		assertEquals(pretty, OperatingSystemUtils.getOperatingSystemVersion());

		String name = System.getProperty("os.name");
		// os.name is changed to see how detection reacts, so it must be read on each call, and
		// finally restores it for the rest of the JVM.
		try {
			System.setProperty("os.name", "Mac OS X");
			assertEquals(OperatingSystem.MAC_OS, OperatingSystem.getOperatingSystem());
			assertEquals(System.getProperty("os.version"), OperatingSystemUtils.getOperatingSystemVersion());
			System.setProperty("os.name", "Windows 10");
			assertTrue(OperatingSystem.getOperatingSystem().isWindows());
			System.setProperty("os.name", "SunOS");
			assertEquals(OperatingSystem.OTHER, OperatingSystem.getOperatingSystem());
		} finally {
			System.setProperty("os.name", name);
		}
	}
}

/*
 * Parses the text that a ServerAdr prints back into an equal address with the same hash. Text
 * around the angle brackets is ignored, and the test checks which inputs are rejected and how
 * addresses sort.
 */
package de.teldenix.shared.multicast;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/** The address text a server sends and the client parses (no network). */
class SystemServerAdrTest {

	@Test
	void addressTextRoundTripAndRejects() {
		ServerAdr a = new ServerAdr("192.168.1.20", 8080, 8443, "Praxis");
		// The junk in front and the stray tail after the bracketed text are skipped.
		ServerAdr b = ServerAdr.parseString("junk" + a + "tail>");
		assertEquals("192.168.1.20", b.getIp());
		assertEquals(8080, b.getPort());
		assertEquals(8443, b.getSSLPort());
		assertEquals("Praxis", b.getName());
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		// fields in any order, name and SSL port optional
		assertEquals(new ServerAdr("10.0.0.1", 80, 0, ""), ServerAdr.parseString("<PORT:80;IP:10.0.0.1;FOO:1;NAME:>  "));
		// Each of these returns null: fewer than 24 characters, a missing PORT or IP, a port that
		// is not a number, or no angle brackets.
		assertNull(ServerAdr.parseString("<IP:10.0.0.1;PORT:80>"), "shorter than 24 characters");
		assertNull(ServerAdr.parseString("<IP:10.0.0.1;NAME:Praxis Nord>"), "no port");
		assertNull(ServerAdr.parseString("<NAME:Praxis Nord;PORT:8080>"), "no IP");
		assertNull(ServerAdr.parseString("<IP:10.0.0.1;PORT:80x;NAME:Praxis>"));
		assertNull(ServerAdr.parseString("IP:10.0.0.1;PORT:80;NAME:Praxis"));
		assertEquals(List.of(new ServerAdr("10.0.0.1", 80, 0, ""), new ServerAdr("10.0.0.1", 81, 0, ""), b),
				List.copyOf(new TreeSet<>(List.of(b, new ServerAdr("10.0.0.1", 81, 0, ""), new ServerAdr("10.0.0.1", 80, 0, "")))));
	}
}

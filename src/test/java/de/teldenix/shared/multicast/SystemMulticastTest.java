package de.teldenix.shared.multicast;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfSystemProperty;

/**
 * Server search by multicast. Runs only inside the network namespace that .ci/run makes
 * (only lo, 224.0.0.0/4 routed on lo), never on the machine's own network.
 */
@EnabledIfSystemProperty(named = "teldenix.multicast.test", matches = "true")
class SystemMulticastTest {

	@Test
	void clientFindsServerAddress() throws Exception {
		ServerAdr adr = new ServerAdr("10.9.8.7", 8080, 8443, "Praxis");
		// The boolean marks the server side, which answers searches; the client, made with false,
		// searches and collects addresses.
		TeldenixMulticastSocket server = new TeldenixMulticastSocket(new MulticastListener() {
			public void serverSearchAction() {
				teldenixMultisocket.sendAdr(adr);
			}
			public void serverAdrReceive(ServerAdr a) {
				fail("a server gets no addresses");
			}
		}, true);
		// The listeners are called from the socket threads, and the queue hands each address over
		// to the test thread.
		BlockingQueue<ServerAdr> received = new ArrayBlockingQueue<>(100);
		TeldenixMulticastSocket client = new TeldenixMulticastSocket(new MulticastListener() {
			public void serverSearchAction() {
				fail("a client answers no search");
			}
			public void serverAdrReceive(ServerAdr a) {
				received.add(a);
			}
		}, false);
		server.start();
		client.start();
		try {
			ServerAdr got = null;
			// the first search may go out before the server has joined the group: search again
			for (int i = 0; i < 50 && got == null; i++) {
				client.searchServer();
				got = received.poll(200, TimeUnit.MILLISECONDS);
			}
			assertNotNull(got, "no server address received");
			// the address is the one the datagram came from, port, SSL port and name from the text
			assertEquals("127.0.0.1", got.getIp());
			assertEquals(8080, got.getPort());
			assertEquals(8443, got.getSSLPort());
			assertEquals("Praxis", got.getName());
			// ServerAdr equality looks only at IP and port here, so this matches the received
			// entry despite its SSL port 8443 and name.
			assertEquals(List.of(new ServerAdr("127.0.0.1", 8080, 0, "")), client.getServerAddressen());
		} finally {
			// leaveGroup ends the socket threads. The bounded join lets a hung thread fail the
			// check below instead of blocking the run.
			client.leaveGroup();
			server.leaveGroup();
			client.join(5000);
			server.join(5000);
		}
		assertFalse(client.isAlive() || server.isAlive(), "leaveGroup ends both threads");
	}
}

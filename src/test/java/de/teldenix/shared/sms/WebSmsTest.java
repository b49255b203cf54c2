/*
 * Publishes the SmsV2GatewayStandIn object as a JAX-WS endpoint on a JDK HTTP server at a free
 * loopback port. It then builds the client port from the served WSDL, once for the whole class.
 * The test walks one account through creation, activation, a top-up, a send and quota checks, then
 * sends bad requests. Refusals come back as return strings, not as exceptions. The gateway's
 * customers and messages are static state shared by all tests in the class.
 */
package de.teldenix.shared.sms;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The SMS client against the in-memory gateway stand-in published on 127.0.0.1. */
class WebSmsTest {
	private static HttpServer server;
	private static Endpoint endpoint;
	/**
	 * The test keeps this reference so it can read the messages the gateway recorded. Requests
	 * must carry "key" to be accepted.
	 */
	private static SmsV2GatewayStandIn gateway = new SmsV2GatewayStandIn("key");
	private static SmsV2PortType port;

	@BeforeAll
	static void publish() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		endpoint = Endpoint.create(gateway);
		// Binding the endpoint to a context of the server makes it answer under that path. The
		// server is started only afterwards.
		endpoint.publish(server.createContext("/web/ws/SmsV2"));
		server.start();
		URL wsdl = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/web/ws/SmsV2?wsdl");
		// The namespace and the local name must match the service declared in the WSDL, or no port
		// can be built.
		port = new SmsV2Service(wsdl, new QName("http://sms.gateway.example/web/ws/SmsV2", "SmsV2Service")).getSmsV2Port();
	}

	@AfterAll
	static void stop() {
		// The endpoint is stopped before the server that carries its context.
		endpoint.stop();
		server.stop(0);
	}

	@Test
	void managesAccountAndSendsSms() {
		String password = port.addCustomer("key", "Praxis Dr. A", "a@praxis.example");
		assertEquals(10, password.length());
		assertEquals("ok", port.activate("key", "a@praxis.example"));
		// Adding 5 credits to the new account returns the balance, 5.
		assertEquals("5", port.creditIncrease("key", "a@praxis.example", "5"));
		assertEquals("5", port.getQuota("key", "a@praxis.example"));
		// A short message costs one credit, so smsSend returns the remaining balance, 4, and
		// getQuota agrees.
		assertEquals("4", port.smsSend("key", "a@praxis.example", password, "+491701234567", "Praxis", "Termin morgen 9 Uhr"));
		assertEquals("4", port.getQuota("key", "a@praxis.example"));
		assertTrue(gateway.getSentMessages().contains("+491701234567|Praxis|Termin morgen 9 Uhr"));
		// refusals come back as the codes SendSmsException names
		assertEquals(SendSmsException.WRONG_KEY, port.getQuota("bad", "a@praxis.example"));
		assertEquals(SendSmsException.CUSTOMER_NOT_FOUND, port.activate("key", "nobody@praxis.example"));
		assertEquals(SendSmsException.PASSWORD_WRONG, port.smsSend("key", "a@praxis.example", "wrongpw", "0170123456", "Praxis", "x"));
		// With 4 credits left, the 900-character text is refused with the quota code, while the
		// short text above fitted.
		assertEquals(SendSmsException.QUOTA_EXCEEDED, port.smsSend("key", "a@praxis.example", password, "0170123456", "Praxis", "x".repeat(900)));
	}
}

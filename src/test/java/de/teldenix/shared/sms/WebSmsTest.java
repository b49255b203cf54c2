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
	private static SmsV2GatewayStandIn gateway = new SmsV2GatewayStandIn("key");
	private static SmsV2PortType port;

	@BeforeAll
	static void publish() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		endpoint = Endpoint.create(gateway);
		endpoint.publish(server.createContext("/web/ws/SmsV2"));
		server.start();
		URL wsdl = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/web/ws/SmsV2?wsdl");
		port = new SmsV2Service(wsdl, new QName("http://sms.gateway.example/web/ws/SmsV2", "SmsV2Service")).getSmsV2Port();
	}

	@AfterAll
	static void stop() {
		endpoint.stop();
		server.stop(0);
	}

	@Test
	void managesAccountAndSendsSms() {
		String password = port.addCustomer("key", "Praxis Dr. A", "a@praxis.example");
		assertEquals(10, password.length());
		assertEquals("ok", port.activate("key", "a@praxis.example"));
		assertEquals("5", port.creditIncrease("key", "a@praxis.example", "5"));
		assertEquals("5", port.getQuota("key", "a@praxis.example"));
		assertEquals("4", port.smsSend("key", "a@praxis.example", password, "+491701234567", "Praxis", "Termin morgen 9 Uhr"));
		assertEquals("4", port.getQuota("key", "a@praxis.example"));
		assertTrue(gateway.getSentMessages().contains("+491701234567|Praxis|Termin morgen 9 Uhr"));
	}

	@Test
	void answersWithTheSendSmsExceptionCodes() {
		String pw = port.addCustomer("key", "B", "b@praxis.example");
		assertEquals(SendSmsException.WRONG_KEY, port.getQuota("bad", "b@praxis.example"));
		assertEquals(SendSmsException.CUSTOMER_NOT_FOUND, port.activate("key", "nobody@praxis.example"));
		assertEquals(SendSmsException.CUSTOMER_INACTIVE, port.smsSend("key", "b@praxis.example", pw, "0170123456", "Praxis", "x"));
		port.activate("key", "b@praxis.example");
		assertEquals(SendSmsException.PASSWORD_WRONG, port.smsSend("key", "b@praxis.example", "wrongpw", "0170123456", "Praxis", "x"));
		assertEquals(SendSmsException.QUOTA_EXCEEDED, port.smsSend("key", "b@praxis.example", pw, "0170123456", "Praxis", "x"));
		assertEquals(SendSmsException.PASSWORD_LENGTH_INVALID, port.smsSend("key", "b@praxis.example", "", "0170123456", "Praxis", "x"));
		assertEquals(SendSmsException.RECEIVER_ID_LENGTH_INVALID, port.smsSend("key", "b@praxis.example", pw, "12", "Praxis", "x"));
		assertEquals(SendSmsException.SENDER_ID_LENGTH_INVALID, port.smsSend("key", "b@praxis.example", pw, "0170123456", "Praxis Dr. B.", "x"));
		assertEquals(SendSmsException.MESSAGE_LENGTH_INVALID, port.smsSend("key", "b@praxis.example", pw, "0170123456", "Praxis", ""));
		// a message of 161 characters costs two credits
		port.creditIncrease("key", "b@praxis.example", "3");
		assertEquals("1", port.smsSend("key", "b@praxis.example", pw, "0170123456", "Praxis", "x".repeat(161)));
	}
}

package de.teldenix.shared;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;

import de.teldenix.shared.sms.SmsV2GatewayStandIn;
import de.teldenix.shared.sms.SmsV2PortType;
import de.teldenix.shared.sms.SmsV2Service;

import java.net.InetSocketAddress;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Practice-server service URLs built by URLUtils. */
class WebURLUtilsTest {

	/**
	 * The SSL flag is static, so it is reset after each test to keep the next one on http.
	 */
	@AfterEach
	void plain() {
		URLUtils.setSSL(false);
	}

	@Test
	void serviceAndWsdlUrlsReachAServerOnThePracticeServer() throws Exception {
		// Port 0 lets the OS choose a free port, which is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		Endpoint endpoint = Endpoint.create(new SmsV2GatewayStandIn("k"));
		endpoint.publish(server.createContext("/teldenix4/webSms"));
		server.start();
		try {
			int p = server.getAddress().getPort();
			URL wsdl = URLUtils.getWSDLUrl(null, "127.0.0.1", p, "webSms");
			assertEquals("http://127.0.0.1:" + p + "/teldenix4/webSms?wsdl", String.valueOf(wsdl));
			// The QName must match the service name and namespace declared in the WSDL, or the
			// port cannot be found.
			SmsV2PortType port = new SmsV2Service(wsdl, new QName("http://sms.gateway.example/web/ws/SmsV2", "SmsV2Service")).getSmsV2Port();
			((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
					URLUtils.getServiceUrl(null, "127.0.0.1", p, "webSms").toString());
			// Setting the endpoint address makes the call go to the URL from getServiceUrl,
			// whatever address the WSDL states.
			assertEquals("customer_not_found", port.getQuota("k", "x@y.example"));
		} finally {
			endpoint.stop();
			server.stop(0);
		}
	}

	@Test
	void bundledWsdlFirstAndSslSwitchesTheScheme() {
		// For a name with a bundled WSDL, a class-path resource URL is returned instead of the
		// server's ?wsdl address.
		assertTrue(URLUtils.getWSDLUrl(null, "127.0.0.1", 8080, "webBundledService").toString().endsWith("/META-INF/wsdl/webBundledService.wsdl"));
		URLUtils.setSSL(true);
		assertEquals("https://127.0.0.1:8181/teldenix4/teldenixUserWebService", URLUtils.getServiceUrl(null, "127.0.0.1", 8181, URLUtils.UWS_PATH).toString());
		// A name without a bundled file falls back to the server address plus ?wsdl, here with
		// https.
		assertEquals("https://127.0.0.1:8181/teldenix4/none?wsdl", URLUtils.getWSDLUrl(null, "127.0.0.1", 8181, "none").toString());
		URLUtils.setSSL(false);
		assertEquals("http://127.0.0.1:8080/teldenix4/x", URLUtils.getServiceUrl(null, "127.0.0.1", 8080, "x").toString());
	}
}

/*
 * Tests the client-side TLS classes with real handshakes and files under a temporary home.
 * TeldenixKeyManagerFactory picks a client key from PKCS12 files in the settings folder.
 * TeldenixTrustManager judges server chains against a trust store, and asks a handler callback
 * when the chain is unknown. CustomTrustManager trusts what a JKS under the shared directory
 * holds. setUp points user.home at a fresh temporary folder before each test, and restore puts the
 * old value back afterwards. The CA and the server key pair live in static fields, so they are
 * created only on the first setUp.
 */
package de.teldenix.shared.security;

import static de.teldenix.shared.security.WebTestCerts.*;
import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import de.teldenix.shared.SharedDirs;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509KeyManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TLS trust and client keys; key and trust stores live under a temporary user.home. */
class WebTeldenixTrustTest {
	@TempDir
	Path home;
	private String oldHome;
	private Path settings;
	private static KeyPair caKeys, serverKeys;
	private static X509Certificate ca;

	@BeforeEach
	void setUp() throws Exception {
		// Saved so that restore can put it back; otherwise later tests in the same JVM would keep
		// this test's temporary folder as home.
		oldHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		// The tests write client key stores into this folder and look for server.csr here, which
		// is where the assertions expect the classes under test to read and write.
		settings = home.resolve("TeldenixClient").resolve("settings");
		// JUnit creates a new instance for each test, but static fields persist, so this check
		// creates the CA material once per run of the class.
		if (ca == null) {
			caKeys = keyPair();
			serverKeys = keyPair();
			ca = selfSigned("Teldenix CA", caKeys);
		}
	}

	@AfterEach
	void restore() {
		System.setProperty("user.home", oldHome);
	}

	/**
	 * Builds a leaf certificate for serverKeys, signed with the CA's private key. The issuer name
	 * must equal the CA's subject name so that a chain can be built from it. A negative days value
	 * gives an already expired certificate.
	 */
	private X509Certificate byCa(String cn, int days) throws Exception {
		return cert(cn, serverKeys, "Teldenix CA", caKeys.getPrivate(), false, days);
	}

	/**
	 * Writes a PKCS12 file holding only the CA as a trusted entry and returns its path. Each call
	 * overwrites the same file.
	 */
	private String trustStore() throws Exception {
		return write(store(null, ca), home.resolve("truststore.p12"), PW).toString();
	}

	/**
	 * Builds a new SSLContext for each request, so every call uses exactly the given key manager
	 * and trust manager. The 5-second timeouts keep a stuck handshake from hanging the test.
	 */
	private static String get(URL url, KeyManagerFactory kmf, TrustManager tm) throws Exception {
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), new TrustManager[] { tm }, null);
		HttpsURLConnection c = (HttpsURLConnection) url.openConnection();
		c.setSSLSocketFactory(ctx.getSocketFactory());
		c.setConnectTimeout(5000);
		c.setReadTimeout(5000);
		// Reading the stream opens the connection and runs the handshake, so a refusal by the
		// trust manager surfaces here as an exception.
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	void connectsWithHostClientKeyAndKeepsAnAcceptedServerCertificate() throws Exception {
		KeyPair hostKeys = keyPair(), defaultKeys = keyPair(), unknownKeys = keyPair();
		X509Certificate host = selfSigned("host-client", hostKeys), deflt = selfSigned("default-client", defaultKeys);
		// There are two client stores: one named after the host and a general client.p12. The
		// server echoes host-client, which shows that the host-specific file is preferred.
		write(store(hostKeys, host), settings.resolve("127.0.0.1.p12"), PW);
		write(store(defaultKeys, deflt), settings.resolve("client.p12"), PW);
		X509Certificate unknown = selfSigned("127.0.0.1", unknownKeys);
		// The server presents a self-signed certificate that is not in the trust store, so the
		// trust manager has to ask the handler. The server requires a client certificate and
		// trusts both client certificates, so the echoed name shows which one was sent.
		HttpsServer server = httpsServer(unknownKeys, new X509Certificate[] { unknown }, host, deflt);
		server.createContext("/who", ex -> {
			// Echoes the subject of the client's certificate. getName prints the RDNs in reverse
			// order, so a subject built as "O=Teldenix Test,CN=host-client" comes back as
			// "CN=host-client,O=Teldenix Test".
			byte[] b = ((X509Certificate) ((HttpsExchange) ex).getSSLSession().getPeerCertificates()[0]).getSubjectX500Principal()
					.getName().getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		try {
			URL url = new URL("https://127.0.0.1:" + server.getAddress().getPort() + "/who");
			KeyManagerFactory kmf = TeldenixKeyManagerFactory.getKeyManagerFactory("127.0.0.1");
			TeldenixTrustManager tm = new TeldenixTrustManager("127.0.0.1", trustStore());
			AtomicInteger asked = new AtomicInteger();
			// The handler counts how often it is asked. Its answer 2 is expected to accept the
			// certificate permanently, as the server.csr check and the second session confirm.
			tm.setHandler(cert -> {
				asked.incrementAndGet();
				return 2;
			});
			assertEquals("CN=host-client,O=Teldenix Test", get(url, kmf, tm));
			assertEquals(1, asked.get());
			assertTrue(Files.exists(settings.resolve("server.csr")));
			// the next session trusts the stored certificate without asking
			TeldenixTrustManager next = new TeldenixTrustManager("127.0.0.1", trustStore());
			assertEquals("CN=host-client,O=Teldenix Test", get(url, kmf, next));
			assertTrue(next.isOwnCertificate());
			// getCurrentChain is compared with the single self-signed certificate the server
			// presented.
			assertEquals(unknown, next.getCurrentChain());
		} finally {
			// A delay of 0 releases the port immediately, even when an assertion has failed.
			server.stop(0);
		}
	}

	@Test
	void keyManagerFallsBackToClientKeyThenToNone() throws Exception {
		KeyPair defaultKeys = keyPair();
		// No key store exists yet, so no alias is chosen and no client certificate would be
		// offered.
		X509KeyManager none = (X509KeyManager) TeldenixKeyManagerFactory.getKeyManagerFactory("127.0.0.1").getKeyManagers()[0];
		assertNull(none.chooseClientAlias(new String[] { "EC" }, null, null));
		// The file name is in upper case. The assertion below shows that the default key is still
		// found, so the lookup does not depend on the case of the file name.
		write(store(defaultKeys, selfSigned("default-client", defaultKeys)), settings.resolve("CLIENT.P12"), PW);
		X509KeyManager km = (X509KeyManager) TeldenixKeyManagerFactory.getKeyManagerFactory("127.0.0.1").getKeyManagers()[0];
		String alias = km.chooseClientAlias(new String[] { "EC" }, null, null);
		assertEquals("CN=default-client,O=Teldenix Test", km.getCertificateChain(alias)[0].getSubjectX500Principal().getName());
	}

	@Test
	void serverTrustRules() throws Exception {
		TeldenixTrustManager tm = new TeldenixTrustManager("127.0.0.1", trustStore());
		tm.checkServerTrusted(new X509Certificate[] { byCa("127.0.0.1", 10), ca }, "ECDHE_ECDSA");
		assertFalse(tm.isOwnCertificate());
		// a CA-signed certificate must name the server, and must not have expired
		assertThrows(CertificateException.class, () -> tm.checkServerTrusted(new X509Certificate[] { byCa("other.host", 10) }, "ECDHE_ECDSA"));
		// With days -1, cert() sets the validity from two days ago to one day ago, so the
		// certificate has expired.
		assertThrows(CertificateException.class, () -> tm.checkServerTrusted(new X509Certificate[] { byCa("127.0.0.1", -1) }, "ECDHE_ECDSA"));
		// an unknown certificate: refused without handler or when the handler says 0
		X509Certificate unknown = selfSigned("127.0.0.1", keyPair());
		X509Certificate[] chain = { unknown };
		assertThrows(CertificateException.class, () -> tm.checkServerTrusted(chain, "ECDHE_ECDSA"));
		tm.setHandler(c -> 0);
		assertThrows(CertificateException.class, () -> tm.checkServerTrusted(chain, "ECDHE_ECDSA"));
		// 1 trusts it for this session only: nothing is stored
		tm.setHandler(c -> 1);
		tm.checkServerTrusted(chain, "ECDHE_ECDSA");
		// With the handler removed, the second check passes without asking. An answer of 1 is
		// therefore remembered inside this trust manager instance.
		tm.setHandler(null);
		tm.checkServerTrusted(chain, "ECDHE_ECDSA");
		assertTrue(tm.isOwnCertificate());
		assertFalse(Files.exists(settings.resolve("server.csr")));
		// A new trust manager refuses the same chain, which shows that the answer 1 left nothing
		// in the files it reads.
		assertThrows(CertificateException.class, () -> new TeldenixTrustManager("127.0.0.1", trustStore()).checkServerTrusted(chain, "ECDHE_ECDSA"));
	}

	@Test
	void customTrustManagerTrustsTheOwnS1asCertificate() throws Exception {
		// This JKS with the CA under alias s1as and the password changeit is written to the keys
		// folder under the shared directory, resolved against the temporary home, which is where
		// CustomTrustManager is expected to read it.
		KeyStore jks = KeyStore.getInstance("JKS");
		jks.load(null, null);
		jks.setCertificateEntry("s1as", ca);
		write(jks, home.resolve(SharedDirs.getTeldenixDir()).resolve("keys").resolve("cacerts.jks"), "changeit".toCharArray());
		CustomTrustManager tm = new CustomTrustManager();
		X509Certificate signed = byCa("127.0.0.1", 10);
		// A chain holding only the leaf is accepted because its signer is in the store. The CA
		// itself is accepted too, and checkClientTrusted uses the same store.
		tm.checkServerTrusted(new X509Certificate[] { signed }, "ECDHE_ECDSA");
		tm.checkServerTrusted(new X509Certificate[] { ca }, "ECDHE_ECDSA");
		tm.checkClientTrusted(new X509Certificate[] { signed }, "ECDHE_ECDSA");
		X509Certificate[] unknown = { selfSigned("127.0.0.1", keyPair()) };
		assertThrows(CertificateException.class, () -> tm.checkServerTrusted(unknown, "ECDHE_ECDSA"));
		assertThrows(CertificateException.class, () -> tm.checkClientTrusted(unknown, "ECDHE_ECDSA"));
	}
}

/*
 * Runs a RestCommunicationUtils subclass against an in-memory document platform on a local
 * HttpsServer, whose certificate is trusted only through the trust managers built at start. The
 * client logs in for a bearer token, uploads document details and Base64 content, downloads the
 * file, lists documents in paged and plain form, and deletes one. The second test checks that
 * status codes and exceptions reach handleError and the per-call callbacks. The platform's maps
 * persist across both tests.
 */
package de.teldenix.shared.utils.restCommunication;

import static de.teldenix.shared.security.WebTestCerts.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import de.teldenix.shared.utils.restCommunication.RestCommunicationUtils.REST_REQUEST_TYPE;
import de.teldenix.shared.utils.restCommunication.epikurplattform.EPF_Token;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** REST requests over HTTPS against a small document platform on 127.0.0.1 with a test-made certificate. */
class WebRestCommunicationTest {
	private static final ObjectMapper JSON = new ObjectMapper();
	private static HttpsServer server;
	private static TrustManager[] trust;
	/**
	 * Holds uploaded document details by file UUID in insertion order, shared by both tests.
	 */
	private static final Map<String, UploadDocumentItemDetails> docs = new LinkedHashMap<>();
	private static final Map<String, byte[]> files = new HashMap<>();
	/**
	 * Holds the raw query string of each authorized request, so the parameter encoding can be
	 * checked.
	 */
	private static final List<String> queries = new ArrayList<>();

	/** The caller's subclass: JSON bodies, bearer token, Jackson results, errors collected. */
	static class Client extends RestCommunicationUtils {
		final List<String> errors = new ArrayList<>();
		EPF_Token token;
		String user = "praxis", password = "geheim";

		Client(String base, TrustManager[] tm) {
			// Sets the inherited fields directly; the untrusting client passes null here, and its
			// handshakes fail.
			baseUrl = base;
			trustManager = tm;
		}

		/**
		 * Left empty, and the tests expect the certificate to be accepted only when the trust
		 * managers are given.
		 */
		@Override
		protected void setInterfaceTrustALLManager() {
		}

		@Override
		protected void setInterfaceSpecificConnectionProperties(@Nonnull HttpsURLConnection conn, boolean withJsonBody, boolean forLogin) {
			if (withJsonBody) {
				conn.setRequestProperty("Content-Type", "application/json");
			}
			// The login request goes without a token, and later requests carry the current one.
			if (!forLogin && token != null) {
				conn.setRequestProperty("Authorization", "Bearer " + token.getAccess_token());
			}
		}

		@Override
		protected <T> T handleResult(@Nonnull Class<T> clazz, @Nonnull HttpsURLConnection conn) throws IOException {
			byte[] b = conn.getInputStream().readAllBytes();
			// An empty body, as with the 204 reply to DELETE, yields null. String results are
			// decoded as UTF-8, and other types go through Jackson.
			return b.length == 0 ? null : clazz == String.class ? clazz.cast(new String(b, StandardCharsets.UTF_8)) : JSON.readValue(b, clazz);
		}

		@Override
		protected void handleError(@Nonnull REST_REQUEST_TYPE type, @Nonnull HttpsURLConnection conn) throws IOException {
			// Records the method and status, for example "POST 401" for a rejected login.
			errors.add(type.getName() + " " + conn.getResponseCode());
		}

		@Override
		protected void setBaseUrl() {
		}

		@Override
		public TokenInterface getToken(boolean forceRefresh) {
			// Logs in lazily, and a failed login leaves token null so the next call tries again.
			if (token == null || forceRefresh) {
				token = sendRequest("/oauth/token", EPF_Token.class, "{\"user\":\"" + user + "\",\"password\":\"" + password + "\"}",
						REST_REQUEST_TYPE.POST, true);
			}
			return token;
		}
	}

	/**
	 * The components are named like getters, so the record's accessors are getId(), getName() and
	 * getFile().
	 */
	record Item(String getId, String getName, File getFile) implements UploadDocumentItem {
		@Override
		public byte[] cryptoMetadata() {
			return new byte[0];
		}
	}

	private static void reply(HttpExchange ex, int code, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		// For 204 a length of -1 tells HttpServer to send no body.
		ex.sendResponseHeaders(code, code == 204 ? -1 : b.length);
		ex.getResponseBody().write(b);
		ex.close();
	}

	/** The platform: token login, document list (paged or plain), upload of details and content, file download. */
	private static synchronized void platform(HttpExchange ex) throws IOException {
		// The method is synchronized because handler threads share docs, files and queries.
		String path = ex.getRequestURI().getPath(), m = ex.getRequestMethod(), body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (path.equals("/oauth/token")) {
			// Only the password is checked, and the success body carries an unknown extra field
			// that the token class must tolerate.
			boolean ok = JSON.readTree(body).path("password").asText().equals("geheim");
			reply(ex, ok ? 200 : 401, ok ? "{\"access_token\":\"t-1\",\"token_type\":\"bearer\",\"expires_in\":3600,\"modules\":[\"upload\"],\"extra\":1}" : "");
			return;
		}
		// Every other path needs the token issued above.
		if (!"Bearer t-1".equals(ex.getRequestHeaders().getFirst("Authorization"))) {
			reply(ex, 401, "");
			return;
		}
		queries.add(ex.getRequestURI().getRawQuery());
		// Built before the dispatch, so a list reflects the documents stored by earlier requests.
		String list = JSON.writeValueAsString(docs.values());
		if (path.equals("/documents") && m.equals("POST")) {
			UploadDocumentItemDetails d = JSON.readValue(body, UploadDocumentItemDetails.class);
			d.setFileUUID(UUID.randomUUID().toString());
			docs.put(d.getFileUUID(), d);
			reply(ex, 201, JSON.writeValueAsString(d));
		} else if (path.equals("/documents") && m.equals("GET")) {
			reply(ex, 200, "{\"paged\":true,\"totalPages\":1,\"content\":" + list + "}");
		} else if (path.equals("/documents/plain")) {
			reply(ex, 200, list);
		} else if (path.equals("/documents/none")) {
			reply(ex, 200, "{\"paged\":true,\"totalPages\":0,\"content\":[]}");
		} else if (path.startsWith("/content/") && docs.containsKey(path.substring(9)) && ex.getRequestHeaders().getFirst("Content-Type").equals("text/plain")) {
			files.put(path.substring(9), Base64.getDecoder().decode(body));
			reply(ex, 200, "stored");
		} else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
			ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
			byte[] b = files.get(path.substring(7));
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		} else if (m.equals("DELETE") && docs.remove(path.substring(path.lastIndexOf('/') + 1)) != null) {
			reply(ex, 204, "");
		} else {
			reply(ex, 404, "");
		}
	}

	@BeforeAll
	static void start() throws Exception {
		KeyPair kp = keyPair();
		X509Certificate cert = selfSigned("127.0.0.1", kp);
		server = httpsServer(kp, new X509Certificate[] { cert });
		server.createContext("/", WebRestCommunicationTest::platform);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// The trust store is built from the certificate generated just above.
		tmf.init(store(null, cert));
		trust = tmf.getTrustManagers();
	}

	@AfterAll
	static void stop() {
		server.stop(0);
	}

	private static Client client() {
		return new Client("https://127.0.0.1:" + server.getAddress().getPort(), trust);
	}

	@Test
	void uploadsAndListsDocumentsOverHttps(@TempDir Path tmp) throws Exception {
		Client c = client();
		EPF_Token token = (EPF_Token) c.getToken(false);
		assertEquals("t-1", token.getAccess_token());
		assertEquals(List.of("upload"), token.getModules());
		Path pdf = Files.write(tmp.resolve("befund.pdf"), new byte[] { 37, 80, 68, 70, 0, -1 });
		Item item = new Item("7", "Befund", pdf.toFile());
		// The client posts the details as JSON, and the platform adds a UUID that later paths use.
		UploadDocumentItemDetails up = c.sendRequest("/documents", UploadDocumentItemDetails.class,
				JSON.writeValueAsString(new UploadDocumentItemDetails(item.getId(), item.getName() + ".pdf", 0, item.getFile().length())), REST_REQUEST_TYPE.POST);
		assertEquals("Befund.pdf", up.getFileName());
		// 6 is the byte length of the written file.
		assertEquals(6L, up.getTotalBytes());
		assertEquals("stored", c.sendPlainTextRequest("/content/" + up.getFileUUID(), String.class,
				Base64.getEncoder().encodeToString(Files.readAllBytes(pdf)), REST_REQUEST_TYPE.POST, false, null));
		assertArrayEquals(Files.readAllBytes(pdf), c.sendFileRequest("/files/" + up.getFileUUID(), REST_REQUEST_TYPE.GET, false));
		List<UploadDocumentItemDetails> paged = c.sendListRequest("/documents", UploadDocumentItemDetails.class, null, REST_REQUEST_TYPE.GET);
		List<UploadDocumentItemDetails> plain = c.sendListRequest("/documents/plain", UploadDocumentItemDetails.class, null, REST_REQUEST_TYPE.GET);
		assertTrue(paged.stream().anyMatch(d -> up.getFileUUID().equals(d.getFileUUID())));
		assertEquals(paged.size(), plain.size());
		// A paged answer with zero pages gives an empty list.
		assertEquals(List.of(), c.sendListRequest("/documents/none", UploadDocumentItemDetails.class, null, REST_REQUEST_TYPE.GET));
		// a GET that carries a body stays a GET
		assertTrue(c.sendRequest("/documents", String.class, "{}", REST_REQUEST_TYPE.GET).startsWith("{\"paged\""));
		// DELETE answers 204 with no body, so the result is null.
		assertNull(c.sendRequest("/documents/" + up.getFileUUID(), String.class, null, REST_REQUEST_TYPE.DELETE));
		assertFalse(docs.containsKey(up.getFileUUID()));
		assertEquals(List.of(), c.errors);
	}

	@Test
	void errorsAndParametersReachTheCaller() throws Exception {
		Client c = client();
		c.password = "falsch";
		List<String> notes = new ArrayList<>();
		// A rejected login returns null and passes "401" to the callback.
		assertNull(c.sendRequest("/oauth/token", EPF_Token.class, "{\"password\":\"falsch\"}", REST_REQUEST_TYPE.POST, true, notes::add));
		// This is the second "POST 401" in errors: the cached token is null, so getToken logs in
		// again and fails.
		assertNull(c.getToken(false));
		c.password = "geheim";
		c.getToken(true);
		assertNull(c.sendRequest("/missing", String.class, null, REST_REQUEST_TYPE.GET, false, notes::add));
		// For plain-text requests the callback gets "Status: 404" rather than the bare code.
		assertNull(c.sendPlainTextRequest("/content/unknown", String.class, "eA==", REST_REQUEST_TYPE.POST, false, notes::add));
		assertNull(c.sendFileRequest("/files/unknown", REST_REQUEST_TYPE.GET, false));
		assertEquals(List.of("401", "404", "Status: 404"), notes);
		// All five failures pass through handleError, whatever callback was given.
		assertEquals(List.of("POST 401", "POST 401", "GET 404", "POST 404", "GET 404"), c.errors);
		HashMap<String, String> params = new HashMap<>(Map.of("page", "2"));
		c.sendRequest("/documents", String.class, null, params, REST_REQUEST_TYPE.GET);
		// The parameter map becomes the query string, with a trailing '&'.
		assertEquals("page=2&", queries.get(queries.size() - 1));

		// without the trust managers the test certificate is refused
		Client untrusting = new Client(client().getBaseUrl(), null);
		untrusting.token = c.token;
		// The failed handshake gives an empty list here, while for sendRequest the exception text
		// reaches the callback.
		assertEquals(List.of(), untrusting.sendListRequest("/documents", UploadDocumentItemDetails.class, null, REST_REQUEST_TYPE.GET));
		notes.clear();
		assertNull(untrusting.sendRequest("/documents", String.class, null, REST_REQUEST_TYPE.GET, false, notes::add));
		assertTrue(notes.get(0).contains("SSLHandshakeException"), notes.toString());
	}
}

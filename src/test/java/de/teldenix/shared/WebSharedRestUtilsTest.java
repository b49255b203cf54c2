/*
 * Turns an exception into a JAX-RS 500 response through SharedRestUtils, with headers for the
 * class name, the message, the full stack trace and a Base64 UTF-8 JSON form of the exception. A
 * null exception still gives status 500, but without the exception headers.
 */
package de.teldenix.shared;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.ws.rs.core.Response;

import org.junit.jupiter.api.Test;

/** The JAX-RS 500 response a server resource gives for an exception (Jersey as the JAX-RS implementation). */
class WebSharedRestUtilsTest {

	@Test
	void exceptionResponseCarriesTheExceptionHeaders() {
		Response r = SharedRestUtils.getExceptionResponse(new IllegalStateException("Patient gesperrt"));
		assertEquals(500, r.getStatus());
		assertEquals("java.lang.IllegalStateException", r.getHeaderString("teldenixExceptionClass"));
		assertEquals("Patient gesperrt", r.getHeaderString("teldenixExceptionMessage"));
		assertTrue(r.getHeaderString("teldenixExceptionStackTrace").startsWith("java.lang.IllegalStateException: Patient gesperrt"));
		// The trace header holds the whole trace, so it names this test method, where the
		// exception was created.
		assertTrue(r.getHeaderString("teldenixExceptionStackTrace").contains("exceptionResponseCarriesTheExceptionHeaders"));
		String json = new String(Base64.getDecoder().decode(r.getHeaderString("teldenixException")), StandardCharsets.UTF_8);
		assertTrue(json.contains("Patient gesperrt"), json);

		Response none = SharedRestUtils.getExceptionResponse(null);
		assertEquals(500, none.getStatus());
		assertNull(none.getHeaderString("teldenixExceptionClass"));
	}
}

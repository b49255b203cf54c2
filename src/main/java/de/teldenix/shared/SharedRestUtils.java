/*
 * Turns an exception into an HTTP 500 JAX-RS response that carries it in custom headers: class
 * name, message, a Base64 form of its UTF-8 JSON when JSonUtils produces one, and the stack trace.
 */
package de.teldenix.shared;

import de.teldenix.shared.utils.JSonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SharedRestUtils {
	private static Logger LOG = LogManager.getLogger(SharedRestUtils.class);
	
	@Nonnull
	public static Response getExceptionResponse(@Nullable Exception e) {
		Response.ResponseBuilder builder = Response.status(Response.Status.INTERNAL_SERVER_ERROR);
		// A null exception yields a bare 500 with no headers.
		if (e == null) {
			return builder.build();
		}
		builder.header("teldenixExceptionClass", e.getClass().getName());
		builder.header("teldenixExceptionMessage", e.getMessage());
		String json = JSonUtils.createJSonString(e, false);
		if (json != null) {
			// Base64 turns the JSON's quotes and non-ASCII characters into plain ASCII for the
			// header.
			builder.header("teldenixException", new String(Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8))));
		}
		try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
			PrintWriter pw = new PrintWriter(baos);
			e.printStackTrace(pw);
			pw.flush();
			// Line breaks are collapsed to spaces because a header value can't span lines.
			builder.header("teldenixExceptionStackTrace", baos.toString().replaceAll("[\\r\\n]+", " "));
		} catch (IOException e1) {
			LOG.error(e.getMessage(), e);
		}
		return builder.build();
	}
}

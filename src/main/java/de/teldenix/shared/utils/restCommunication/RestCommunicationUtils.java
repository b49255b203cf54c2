/*
 * Abstract base for HTTPS REST clients that turns a path, an optional body and a verb into one
 * request and returns a mapped result. Each send method builds its URL from getBaseUrl plus the
 * path and opens a connection through getHTTPSConnection, which ends with the subclass hook
 * setInterfaceSpecificConnectionProperties. It writes a body for non-GET verbs, then branches on
 * the status code. Success codes go to the subclass's handleResult and other codes to handleError.
 * The shared fields baseUrl and trustManager are read on every request, so they must be in place
 * before the first send. Exceptions are caught inside each send method and become null or an empty
 * list, optionally reported through a notification callback.
 */
package de.teldenix.shared.utils.restCommunication;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RestCommunicationUtils {
    /**
     * HTTP verbs whose getName value goes unchanged to setRequestMethod; GET is the one verb for
     * which the send methods never write a body.
     */
    public enum REST_REQUEST_TYPE {
	GET("GET"), POST("POST"), DELETE("DELETE"), PUT("PUT");

	@Nonnull
	private final String name;

	REST_REQUEST_TYPE(@Nonnull final String name) {
	    this.name = name;
	}

	@Nonnull
	public String getName() {
	    return name;
	}
    }

    private static final Logger LOG = LogManager.getLogger(RestCommunicationUtils.class);

    /**
     * Prefix of every request URL, read through getBaseUrl. It must be set before a request: a
     * null base is concatenated as the text "null", and new URL then fails with
     * MalformedURLException.
     */
    @Nullable
    protected String baseUrl;
    /**
     * Passed to SSLContext.init for each new connection; left null, the context falls back to the
     * platform's default trust managers.
     */
    @Nullable
    protected TrustManager[] trustManager;

    /**
     * Returns the array class for an element type, so Jackson can read a JSON array into T[]; for
     * example, String.class gives String[].class. The zero-length instance exists only to obtain
     * its class.
     */
    @Nonnull
    static <T> Class<? extends T[]> getArrayClass(@Nonnull final Class<T> clazz) {
	return (Class<? extends T[]>) Array.newInstance(clazz, 0).getClass();
    }

    @Nullable
    protected HttpsURLConnection getHTTPSConnection(@Nonnull final URL fullRequestUrl, @Nonnull final REST_REQUEST_TYPE type, final boolean withJsonBody, final boolean forLogin) {
	HttpsURLConnection conn = null;
	try {
	    conn = (HttpsURLConnection) fullRequestUrl.openConnection();
	    final SSLContext sc = SSLContext.getInstance("TLSv1.2");
	    // init reads the current trustManager field each time, so changing that field affects only
	    // connections opened afterwards.
	    sc.init(null, trustManager, new SecureRandom());
	    conn.setSSLSocketFactory(sc.getSocketFactory());
	    conn.setRequestMethod(type.getName());
	    conn.setConnectTimeout(30000);
	    conn.setReadTimeout(30000);
	    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	    conn.setDoOutput(true);
	    conn.setDoInput(true);
	    setInterfaceSpecificConnectionProperties(conn, withJsonBody, forLogin);
	} catch (@SuppressWarnings("unused") final GeneralSecurityException e) {
	    LOG.error("SSL CONTEXT INIT FAILED");
	} catch (final Exception e) {
	    LOG.error(e.getMessage(), e);
	    return null;
	}
	return conn;
    }

    protected abstract void setInterfaceTrustALLManager();

    /**
     * Subclass hook run as the final configuration step. withJsonBody is true when sendRequest or
     * sendListRequest got a non-null body, and false for plain-text and file requests.
     */
    protected abstract void setInterfaceSpecificConnectionProperties(@Nonnull HttpsURLConnection conn, boolean withJsonBody, boolean forLogin);

    /**
     * Each sendRequest overload delegates to the seven-argument form, filling in false or null for
     * whatever it omits: forLogin, sendNotification or parameters.
     */
    @Nullable
    public <T> T sendRequest(@Nonnull final String urlRequestPart, @Nonnull final Class<T> clazz, @Nonnull final String jsonBody, @Nullable final HashMap<String, String> parameters, @Nonnull final REST_REQUEST_TYPE type) {
	return sendRequest(urlRequestPart, clazz, jsonBody, parameters, type, false);
    }

    @Nullable
    public <T> T sendRequest(@Nonnull final String urlRequestPart, @Nonnull final Class<T> clazz, @Nonnull final String jsonBody, @Nonnull final REST_REQUEST_TYPE type) {
	return sendRequest(urlRequestPart, clazz, jsonBody, null, type, false);
    }

    @Nullable
    public <T> T sendRequest(@Nonnull final String urlRequestPart, @Nonnull final Class<T> clazz, @Nonnull final String jsonBody, @Nonnull final REST_REQUEST_TYPE type, final boolean forLogin) {
	return sendRequest(urlRequestPart, clazz, jsonBody, type, forLogin, null, null);
    }

    @Nullable
    public <T> T sendRequest(@Nonnull final String urlRequestPart, @Nonnull final Class<T> clazz, @Nonnull final String jsonBody, @Nullable final HashMap<String, String> parameters, @Nonnull final REST_REQUEST_TYPE type, final boolean forLogin) {
	return sendRequest(urlRequestPart, clazz, jsonBody, type, forLogin, null, parameters);
    }

    @Nullable
    public <T> T sendRequest(@Nonnull final String urlRequestPart, @Nonnull final Class<T> clazz, @Nonnull final String jsonBody, @Nonnull final REST_REQUEST_TYPE type, final boolean forLogin, @Nullable final Consumer<String> sendNotification) {
	return sendRequest(urlRequestPart, clazz, jsonBody, type, forLogin, sendNotification, null);
    }

    /**
     * Builds the URL, opens a connection, writes the body for non-GET verbs and maps the status.
     * 200, 201 and 204 go to handleResult; any other code goes to handleError, then a notification
     * carrying the bare code, e.g. "404". Exceptions are logged and give null, and the connection
     * is disconnected on every path.
     */
    @Nullable
    public <T> T sendRequest(@Nonnull final String urlRequestPart, @Nonnull final Class<T> clazz, @Nonnull final String jsonBody, @Nonnull final REST_REQUEST_TYPE type, final boolean forLogin, @Nullable final Consumer<String> sendNotification, @Nullable final HashMap<String, String> parameters) {
	HttpsURLConnection conn = null;
	try {
	    // build url with params
	    final StringBuilder fullUrlBuiler = new StringBuilder();
	    fullUrlBuiler.append(getBaseUrl());
	    fullUrlBuiler.append(urlRequestPart);
	    // Parameters are appended without URL encoding, each followed by "&", in HashMap iteration
	    // order. For example, {id=7} with "/doc" gives base + "/doc?id=7&", and an empty map
	    // leaves a trailing "?".
	    if (parameters != null) {
		fullUrlBuiler.append("?");
		parameters.keySet().forEach(key -> {
		    fullUrlBuiler.append(key).append("=").append(parameters.get(key)).append("&");
		});
	    }
	    final String fullUrl = fullUrlBuiler.toString();

	    // A null connection skips the body write and every status branch, so the method ends with
	    // null and no notification.
	    conn = getHTTPSConnection(new URL(fullUrl), type, jsonBody != null, forLogin);
	    if (jsonBody != null) {
		// login bodies carry credentials and are kept out of the log
		if (!forLogin) {
		    LOG.debug(jsonBody);
		}
		LOG.debug("Type: " + type.getName() + ", URL: " + fullUrl);

		if (conn != null && type != REST_REQUEST_TYPE.GET) {
		    // Writing to the output stream sends the request; the getResponseCode call below then
		    // reads the reply. A GET carries no body, as opening the output stream would turn it into a POST.
		    conn.getOutputStream().write(jsonBody.getBytes(StandardCharsets.UTF_8));
		}
	    }
	    // The 200 branch and the 201/204 branch below behave identically; the returned object
	    // comes solely from the subclass's handleResult.
	    if (conn != null && conn.getResponseCode() == 200) {
		final T resultObject = handleResult(clazz, conn);
		final String response = conn.getResponseMessage();
		LOG.debug("Response: " + conn.getRequestMethod() + " " + fullUrl + "--> " + response + " " + conn.getResponseCode());
		return resultObject;
	    }
	    if (conn != null && (conn.getResponseCode() == 201 || conn.getResponseCode() == 204)) {
		final T resultObject = handleResult(clazz, conn);
		final String response = conn.getResponseMessage();
		LOG.debug("Response: " + conn.getRequestMethod() + " " + fullUrl + "--> " + response + " " + conn.getResponseCode());
		return resultObject;
	    }
	    // For any other status, handleError sees the open connection before the callback receives
	    // the status code as text.
	    if (conn != null) {
		handleError(type, conn);
		if (null != sendNotification) {
		    sendNotification.accept(String.valueOf(conn.getResponseCode()));
		}
	    }
	    return null;
	} catch (final Exception e) {
	    // Only an exact UnknownHostException class match takes this branch. Any other exception,
	    // subclasses included, gets the generic message naming the verb, URL and exception class.
	    if (e.getClass().equals(UnknownHostException.class)) {
		LOG.error("Es konnte keine Verbindung mit dem Server hergestellt werden " + getBaseUrl() + urlRequestPart);
		if (null != sendNotification) {
		    sendNotification.accept("UnknownHostException");
		}
	    } else {
		String errorMessage = "ERROR WITHIN: " + (conn != null ? conn.getRequestMethod() : null) + " " + getBaseUrl() + urlRequestPart + "  " + e.getClass();
		LOG.error(errorMessage);
		LOG.error(e.getMessage(), e);
		if (null != sendNotification) {
		    sendNotification.accept(errorMessage);
		}
	    }
	    return null;
	} finally {
	    if (conn != null) {
		conn.disconnect();
	    }
	}
    }

    /**
     * Same flow as sendRequest with a text/plain body, no query parameters, and notifications
     * prefixed with "Status: " or, for an unknown host, a fixed German message.
     */
    @Nullable
    public <T> T sendPlainTextRequest(@Nonnull final String urlRequestPart, @Nonnull final Class<T> clazz, @Nonnull final String plainText, @Nonnull final REST_REQUEST_TYPE type, final boolean forLogin, @Nullable final Consumer<String> sendNotification) {
	HttpsURLConnection conn = null;
	try {
	    final String fullUrl = getBaseUrl() + urlRequestPart;
	    // withJsonBody is false here, and the Content-Type set just after replaces whatever
	    // getHTTPSConnection and the subclass hook put there.
	    conn = getHTTPSConnection(new URL(fullUrl), type, false, forLogin);
	    if (conn != null) {
		conn.setRequestProperty("Content-Type", "text/plain");
	    }
	    if (plainText != null) {
		// login bodies carry credentials and are kept out of the log
		if (!forLogin) {
		    LOG.debug(plainText);
		}
		LOG.debug("Type: " + type.getName() + ", URL: " + fullUrl);

		if (conn != null && type != REST_REQUEST_TYPE.GET) {
		    conn.getOutputStream().write(plainText.getBytes(StandardCharsets.UTF_8));
		}
	    }
	    if (conn != null && conn.getResponseCode() == 200) {
		final T resultObject = handleResult(clazz, conn);
		final String response = conn.getResponseMessage();
		LOG.debug("Response: " + conn.getRequestMethod() + " " + fullUrl + "--> " + response + " " + conn.getResponseCode());
		return resultObject;
	    }
	    if (conn != null && (conn.getResponseCode() == 201 || conn.getResponseCode() == 204)) {
		final T resultObject = handleResult(clazz, conn);

		final String response = conn.getResponseMessage();
		LOG.debug("Response: " + conn.getRequestMethod() + " " + fullUrl + "--> " + response + " " + conn.getResponseCode());
		return resultObject;
	    }
	    if (conn != null) {
		handleError(type, conn);
		if (null != sendNotification) {
		    sendNotification.accept("Status: " + conn.getResponseCode());
		}
	    }
	    return null;
	} catch (final Exception e) {
	    if (e.getClass().equals(UnknownHostException.class)) {
		LOG.error("Es konnte keine Verbindung mit dem Server hergestellt werden " + getBaseUrl() + urlRequestPart);
		if (null != sendNotification) {
		    sendNotification.accept("Plattform ist nicht erreichbar.");
		}
	    } else {
		final String errorMessage = "ERROR WITHIN: " + (conn != null ? conn.getRequestMethod() : null) + " " + getBaseUrl() + urlRequestPart + "  " + e.getClass();
		LOG.error(errorMessage);
		LOG.error(e.getMessage(), e);
		if (null != sendNotification) {
		    sendNotification.accept(errorMessage);
		}
	    }
	    return null;
	} finally {
	    if (conn != null) {
		conn.disconnect();
	    }
	}
    }

    @Nullable
    protected abstract <T> T handleResult(@Nonnull Class<T> clazz, @Nonnull HttpsURLConnection conn) throws IOException;

    protected abstract void handleError(@Nonnull REST_REQUEST_TYPE type, @Nonnull HttpsURLConnection conn) throws IOException;

    /**
     * Downloads raw bytes without writing a body. A 200 returns the whole input stream; 201 and
     * 204 return null, and other statuses and exceptions also give null after handleError or
     * logging.
     */
    @Nullable
    public byte[] sendFileRequest(@Nonnull final String urlRequestPart, @Nonnull REST_REQUEST_TYPE type, boolean forLogin) {
	HttpsURLConnection conn = null;
	try {
	    final String fullUrl = getBaseUrl() + urlRequestPart;
	    conn = getHTTPSConnection(new URL(fullUrl), type, false, forLogin);
	    if (conn != null && conn.getResponseCode() == 200) {
		return conn.getInputStream().readAllBytes();
	    }
	    if (conn != null && (conn.getResponseCode() == 201 || conn.getResponseCode() == 204)) {
		return null;
	    }
	    if (conn != null) {
		handleError(type, conn);
	    }
	    return null;
	} catch (final Exception e) {
	    LOG.error("ERROR WITHIN: " + type + " " + getBaseUrl() + urlRequestPart + "  " + e.getClass());
	    LOG.error(e.getMessage(), e);
	    return null;
	} finally {
	    if (conn != null) {
		conn.disconnect();
	    }
	}
    }

    @Nonnull
    private <T> List<T> handlePagedObject(@Nonnull final String responseObjectString, @Nonnull final Class<T> clazz) {
	final String lineSep = System.getProperty("line.separator");
	List<T> resultList = new ArrayList<T>();
	try {
	    final JSONObject json = new JSONObject(responseObjectString);
	    final Object obj = json.get("content");
	    if (obj.getClass().equals(JSONArray.class)) {
		final JSONArray jsonArray = (JSONArray) obj;
		final T[] resultObject = new ObjectMapper().readValue(jsonArray.toString(), getArrayClass(clazz));
		// Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
		// remove elements.
		resultList = Arrays.asList(resultObject);
	    }
	} catch (@SuppressWarnings("unused") final JSONException e) {
	    LOG.error(lineSep + " Error: Parsing responseObjectString" + lineSep);
	} catch (@SuppressWarnings("unused") final JsonParseException e) {
	    LOG.error(lineSep + "Error: Parsing ArrayElements" + lineSep);
	} catch (final JsonMappingException e) {
	    LOG.error(lineSep + "Error: Mapping ArrayElements" + e.getMessage() + lineSep);
	} catch (@SuppressWarnings("unused") final IOException e) {
	    LOG.error(lineSep + "Error: Reading ArrayElements" + lineSep);
	}
	return resultList;
    }

    /**
     * Fetches a list: a paged response is unwrapped by handlePagedObject, and a plain JSON array
     * is mapped directly. Non-success statuses, a malformed URL and a failed handshake give an
     * empty list, while other exceptions give null, so null and empty mean different outcomes.
     */
    @Nullable
    public <T> List<T> sendListRequest(@Nonnull final String urlRequestPart, @Nonnull final Class<T> clazz, @Nonnull final String jsonBody, @Nonnull final REST_REQUEST_TYPE type) {
	List<T> resultList = new ArrayList<T>();
	HttpsURLConnection conn = null;
	try {
	    final String fullUrl = getBaseUrl() + urlRequestPart;
	    conn = getHTTPSConnection(new URL(fullUrl), type, jsonBody != null, false);
	    if (jsonBody != null) {
		LOG.debug(jsonBody);
		if (conn != null && type != REST_REQUEST_TYPE.GET) {
		    conn.getOutputStream().write(jsonBody.getBytes());
		}
	    }
	    if (conn != null && conn.getResponseCode() == 200) {
		final String responseObjectString = new String(conn.getInputStream().readAllBytes());
		// Both patterns need the exact text with no space after the colon. For example,
		// {"paged":true,...,"totalPages":3} takes the paged path, while "totalPages":0 anywhere in
		// the body returns the empty list below.
		if (Pattern.compile("\"paged\":true").matcher(responseObjectString).find() && !Pattern.compile("\\\"totalPages(\\\"):([0])").matcher(responseObjectString).find()) {
		    resultList = handlePagedObject(responseObjectString, clazz);
		    final String response = conn.getResponseMessage();
		    LOG.debug("Response: " + conn.getRequestMethod() + " " + fullUrl + "--> " + response + " Results: " + resultList.size());
		} else {
		    if (Pattern.compile("\\\"totalPages(\\\"):([0])").matcher(responseObjectString).find()) {
			return resultList;
		    }

		    // A non-paged body must be a top-level JSON array; anything else makes Jackson throw,
		    // which lands in the generic catch and returns null.
		    final T[] resultObject = new ObjectMapper().readValue(responseObjectString, getArrayClass(clazz));
		    final String response = conn.getResponseMessage();
		    resultList = Arrays.asList(resultObject);
		    LOG.debug("Response: " + conn.getRequestMethod() + " " + fullUrl + "--> " + response + " Results: " + resultList.size());
		}

		return resultList;
	    }
	    if (conn != null && (conn.getResponseCode() == 201 || conn.getResponseCode() == 204)) {
		return resultList;
	    }
	    // Reached for any other status or a null connection; both log and return the empty list,
	    // not null.
	    LOG.error("COMMUNICATION ERROR " + (conn != null ? conn.getResponseCode() : null) + " " + (conn != null ? conn.getResponseMessage() : null) + " " + urlRequestPart);
	    return resultList;
	} catch (@SuppressWarnings("unused") final MalformedURLException malformedURLException) {
	    return resultList;
	} catch (@SuppressWarnings("unused") final SSLHandshakeException e) {
	    LOG.error("Certificate of " + baseUrl + " will not be trusted!");
	    return resultList;
	} catch (final Exception e) {
	    LOG.error("ERROR WITHIN: " + (conn != null ? conn.getRequestMethod() : null) + " " + getBaseUrl() + urlRequestPart + " " + urlRequestPart);
	    LOG.error(e.getMessage());
	    return null;
	} finally {
	    if (conn != null) {
		conn.disconnect();
	    }
	}
    }

    @Nullable
    protected String getBaseUrl() {
	return baseUrl;
    }

    protected abstract void setBaseUrl();

    @Nullable
    public abstract TokenInterface getToken(final boolean forceRefresh);
}

/*
 * Downloads files over HTTP(S) through a pooled Apache HttpClient, resuming partial transfers and
 * checking size and MD5 before it hands back a local path. Proxy settings are static, and only the
 * constructor reads them, so initProxy must run before an instance is built. Each download writes
 * to a "<name>.download" temp file and resumes it with a Range request. Old and new bytes are
 * hashed together, and the file is moved atomically to its final name once size and checksum
 * match. For URLs without an explicit https scheme or port, a per-server counter decides whether
 * https is tried before plain http. Instances own the connection pool and must be closed.
 */
package de.teldenix.shared.utils;

import de.teldenix.shared.FileUtils;
import de.teldenix.shared.SharedDirs;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProxySelector;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.channels.SeekableByteChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.DigestOutputStream;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntUnaryOperator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.DefaultProxyRoutePlanner;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HttpContext;
import org.apache.http.ssl.SSLContexts;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DownloadUtils implements AutoCloseable {

    private static final Logger LOG = LogManager.getLogger(DownloadUtils.class);

    private final @Nonnull PoolingHttpClientConnectionManager cm;

    private final @Nonnull CloseableHttpClient httpClient;

    /**
     * Static and shared by every instance; only the constructor reads the four proxy fields, so a
     * change made by initProxy affects only instances created afterwards.
     */
    private static @Nullable String proxyServerHost   = null;

    private static @Nullable String proxyServerPort   = null;

    private static @Nullable String proxyServerUser   = null;

    private static @Nullable String proxyServerPassword   = null;

    /**
     * Maps a server name (host without port) to a counter: 0 to 9 means try https first, 10 and
     * above means go straight to http, and -1 means an https download has succeeded. Access to the
     * map is synchronized in getServerSSLErrorsCounter.
     */
    private final @Nonnull Map<String, AtomicInteger> sslAktiv = new HashMap<String, AtomicInteger>();

    /**
     * A proxy is later used only when the host is non-blank and the port is all digits; the auth
     * header is added only when both user and password are non-blank.
     */
    public static void initProxy(@Nullable final String proxyServerHost, @Nullable final String proxyServerPort, @Nullable final String proxyServerUser,
    @Nullable final String proxyServerPassword) {
        DownloadUtils.proxyServerHost = proxyServerHost;
        DownloadUtils.proxyServerPort = proxyServerPort;
        DownloadUtils.proxyServerUser = proxyServerUser;
        DownloadUtils.proxyServerPassword = proxyServerPassword;
    }

    public DownloadUtils() {
        // If building the context throws, the error is only logged and the null context is passed
        // on to the socket factory and the client.
        SSLContext sslContext = null;
        try {
            // default trust managers of the JVM verify the server certificate
            sslContext = SSLContexts.custom().build();
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            LOG.error(e.getMessage(), e);
        }
        HostnameVerifier hv = new DefaultHostnameVerifier();
        // Limits handshakes to TLS 1.1 through 1.3 and checks the certificate host name with the
        // default verifier.
        SSLConnectionSocketFactory sslConnectionSocketFactory = new SSLConnectionSocketFactory(sslContext,
        new String[]{"TLSv1.1", "TLSv1.2", "TLSv1.3"}, null, hv);

        // One pool serves both schemes; 200 connections overall and 20 per route cap concurrent
        // requests, including concurrent requests to a single server.
        cm = new PoolingHttpClientConnectionManager(
        RegistryBuilder.<ConnectionSocketFactory> create().register("http", PlainConnectionSocketFactory.getSocketFactory())
        .register("https", sslConnectionSocketFactory).build());
        cm.setMaxTotal(200);
        cm.setDefaultMaxPerRoute(20);

        // Keeps idle connections for 30 seconds whatever Keep-Alive header the response carries,
        // matching the 30 second time-to-live set on the client below.
        ConnectionKeepAliveStrategy myStrategy = new ConnectionKeepAliveStrategy() {

            @Override
            public long getKeepAliveDuration(final HttpResponse response, final HttpContext context) {
                return 30 * 1000;
            }

        };

        HttpRoutePlanner routePlanner;
        List<org.apache.http.Header> defaultHeaders = new LinkedList<org.apache.http.Header>();
        // use servers proxy
        if (!StringUtils.isBlank(proxyServerHost) && !StringUtils.isBlank(proxyServerPort) && StringUtils.isNumeric(proxyServerPort)) {
            HttpHost proxy = new HttpHost(proxyServerHost, Integer.parseInt(proxyServerPort));
            routePlanner = new DefaultProxyRoutePlanner(proxy);
            if (!StringUtils.isBlank(proxyServerUser) && !StringUtils.isBlank(proxyServerPassword)) {
                // Preemptive Basic authentication: "user:pw" is Base64-encoded with the platform
                // default charset and sent as a default header on every request, not only after a
                // 407 challenge.
                String userPassword = proxyServerUser + ":" + proxyServerPassword;
                String encoding = Base64.getEncoder().encodeToString(userPassword.getBytes());
                Header basicHeaderProxi = new BasicHeader("Proxy-Authorization", "Basic " + encoding);
                defaultHeaders.add(basicHeaderProxi);
            }
        } else {
            routePlanner = new SystemDefaultRoutePlanner(ProxySelector.getDefault());
        }

        // Content compression is disabled so bodies are not transparently decompressed; byte
        // counts, Content-Length and Range offsets then all refer to the same bytes.
        httpClient = HttpClients.custom().setRoutePlanner(routePlanner).setConnectionManager(cm).setKeepAliveStrategy(myStrategy)
        .setDefaultHeaders(defaultHeaders).setConnectionTimeToLive(30, TimeUnit.SECONDS)
        .disableContentCompression().setSSLHostnameVerifier(hv).setSSLContext(sslContext).build();
    }

    /**
     * Sends a full GET rather than HEAD and returns the Content-Length of the response; the result
     * is -1 when the server sends no length or when any exception occurs.
     */
    public long getSize(final @Nonnull String url) {
        HttpGet httpget = new HttpGet(url);
        try (final CloseableHttpResponse response = httpClient.execute(httpget);) {
            return response.getEntity().getContentLength();
        } catch (final Exception e) {
            LOG.error(e.getMessage(), e);
            return -1;
        }
    }

    /**
     * Repeats the single-attempt overload until it returns a path or maxRepeatCount attempts have
     * run. With 3 there are at most three attempts; 0 or less returns null without any request.
     */
    public @Nullable Path downloadFile(final @Nonnull String url, @Nullable String md5, final long size, final @Nonnull String offlinePath,
    final @Nonnull ProgressListener progress, final int maxRepeatCount) {
        int i = 0;
        Path p = null;
        while (p == null && i++ < maxRepeatCount) {
            p = downloadFile(url, md5, size, offlinePath, progress);
        }

        return p;
    }

    public @Nullable Path downloadFile(final @Nonnull String url, @Nullable String md5, final long size, final @Nonnull String offlinePath,
    final @Nonnull ProgressListener progress) {
        return downloadFile(url, md5, size, offlinePath, StringUtils.substringAfterLast(url, "/"), progress);
    }

    /**
     * Same retry loop as the other counted overload, but with an explicit local file name.
     */
    public @Nullable Path downloadFile(final @Nonnull String url, @Nullable String md5, final long size, final @Nonnull String offlinePath,
    final @Nonnull String localFileName, final @Nonnull ProgressListener progress, final int maxRepeatCount) {
        int i = 0;
        Path p = null;
        while (p == null && i++ < maxRepeatCount) {
            p = downloadFile(url, md5, size, offlinePath, localFileName, progress);
        }

        return p;
    }

    public @Nullable Path downloadFile(final @Nonnull String url, @Nullable String md5, final long size, final @Nonnull String offlinePath,
    final @Nonnull String localFileName, final @Nonnull ProgressListener progress) {
        // A null ssl flag lets the per-server counter choose the scheme for this attempt.
        return downloadFile(url, md5, size, offlinePath, localFileName, progress, null);
    }

    /**
     * Makes a single attempt and returns the final path, or null on failure. It may call itself
     * once with ssl set to false to repeat a failed https attempt over http.
     */
    private @Nullable Path downloadFile(@Nonnull String url, @Nullable String md5, final long size, @Nonnull String offlinePath,
    final @Nonnull String localFileName, final @Nonnull ProgressListener progress, @Nullable Boolean ssl) {

        final String requestedUrl = url;
        final String server = StringUtils.substringBefore(StringUtils.substringAfter(url, "://"), "/");
        final boolean protocolCanBeChange = !StringUtils.contains(server, ":") && !StringUtils.startsWithIgnoreCase(url, "https://");
        if (protocolCanBeChange) {
            // Strips an existing scheme so that the chosen one can be prepended; a URL with no
            // scheme at all also gets one here.
            if (StringUtils.startsWithIgnoreCase(url, "http://") || StringUtils.startsWithIgnoreCase(url, "https://")) {
                url = StringUtils.substringAfter(url, "://");
            }
            if (ssl == null) {
                AtomicInteger counter = getServerSSLErrorsCounter(server);
                // With a counter of 3, https is tried first; once ten http successes have been
                // counted for this server, later calls go straight to http.
                ssl = (counter.get() < 10) ? true : false;
            }
            url = (ssl ? "https://" : "http://") + url;
        } else {
            ssl = StringUtils.startsWithIgnoreCase(url, "https://");
        }

        offlinePath = Paths.get(offlinePath).normalize().toString();
        SharedDirs.ensureDirExists(offlinePath);

        URL urlObj = null;
        try {
            // Only the last path segment is percent-encoded, and the "+" that URLEncoder produces
            // for a space becomes "%20", so "my file.zip" turns into "my%20file.zip". A malformed
            // URL ends the attempt with null.
            urlObj = new URL(StringUtils.substringBeforeLast(url, "/") + "/" + URLEncoder.encode(StringUtils.substringAfterLast(url, "/"), StandardCharsets.UTF_8).replaceAll("\\+", "%20"));
        } catch (final Exception e2) {
            LOG.error(e2.getMessage(), e2);
            return null;
        }

        Path outPath = Paths.get(offlinePath).resolve(localFileName);
        try {
            // A final file longer than the expected size is cut back before the size check below.
            if (Files.exists(outPath) && size >= 0 && size < Files.size(outPath)) {
                try (SeekableByteChannel out = Files.newByteChannel(outPath, StandardOpenOption.CREATE, StandardOpenOption.APPEND);) {
                    out.truncate(size - 1);
                } catch (final IOException e) {
                    LOG.error(e.getMessage(), e);
                }
            }
            // Reuses an existing final file without any request when its size matches, or size is
            // negative meaning unknown, and md5 is empty or equals the file's checksum.
            if (Files.exists(outPath) && (size < 0 || size == Files.size(outPath)) &&
            (StringUtils.isEmpty(md5) || md5.equals(FileUtils.getMD5Sum(outPath)))) {
                return outPath;
            }
        } catch (final IOException e1) {
            // An existing final file that cannot be read is deleted so that the download below can
            // replace it.
            LOG.error(e1.getMessage(), e1);
            try {
                Files.delete(outPath);
            } catch (final IOException e) {
                LOG.error(e.getMessage(), e);
            }
        }
        // Partial data lives in this temp file, so an interrupted download can resume on a later
        // call and the final name appears only once the file is complete.
        Path outPathTmp = Paths.get(offlinePath).resolve(localFileName + ".download");
        long offset = 0;
        long totalDownload = 0;
        String md5Sum = null;
        MessageDigest algorithm = null;
        try {
            // The digest is fed on every download, but it is compared at the end only when an md5
            // was passed.
            algorithm = MessageDigest.getInstance("MD5");

            if (Files.exists(outPathTmp) && size >= 0 && size < Files.size(outPathTmp)) {
                try (SeekableByteChannel out = Files.newByteChannel(outPathTmp, StandardOpenOption.CREATE, StandardOpenOption.APPEND);) {
                    out.truncate(size - 1);
                } catch (final IOException e) {
                    LOG.error(e.getMessage(), e);
                }
            }

            if (Files.exists(outPathTmp)) {
                // The existing temp length becomes the resume offset; e.g. 4096 bytes already on
                // disk lead to "Range: bytes=4096-".
                offset = Files.size(outPathTmp);
                LOG.debug("File " + outPathTmp + " exisitert bereit. Groesse " + offset);
            }

        } catch (final Exception e) {
            // If the temp file cannot be inspected, it is deleted and the download restarts from
            // byte 0.
            LOG.error(e.getMessage(), e);
            if (Files.exists(outPathTmp)) {
                try {
                    Files.delete(outPathTmp);
                } catch (final IOException e1) {
                    LOG.error(e1.getMessage(), e1);
                }
                offset = 0;
            }
        }

        HttpGet httpget = new HttpGet(urlObj.toString());
        httpget.setHeader("Content-Type", "application/octet-stream");
        if (offset > 0) {
            httpget.setHeader("Range", "bytes=" + (offset) + "-");
        }

        try (final CloseableHttpResponse response = httpClient.execute(httpget);) {

            final int code = response.getStatusLine().getStatusCode();

            HttpURLConnection.setFollowRedirects(true);
            switch (code) {
                case 200:
                case 206:
                    // s1 is the length of this response body only, or -1 if unknown; for a resumed
                    // request it covers just the remaining part.
                    final long s1 = response.getEntity().getContentLength();
                    // check range
                    if (offset > 0) {
                        boolean rangeOk = s1 >= 0;
                        final Header[] rangesHeaders = response.getHeaders("Content-Range");
                        // Exactly one Content-Range header is required. A server that ignores
                        // Range and answers 200 with the whole file sends none, so the partial
                        // temp file is discarded and the download restarts.
                        if (rangesHeaders.length == 1) {
                            try {
                                final String value = rangesHeaders[0].getValue();
                                // For "bytes 4096-9999/10000", length is 10000 and start is 4096.
                                // The range is accepted when start does not exceed the local
                                // offset and, if size is known, length equals it.
                                final long length = Long.parseLong(StringUtils.trimToEmpty(StringUtils.substringAfter(value, "/")));
                                final long start = Long.parseLong(StringUtils.trimToEmpty(StringUtils.substringBefore(StringUtils.substringAfter(value, "bytes"), "-")));
                                rangeOk = offset >= start;
                                rangeOk &= (size < 0) || (size == length);
                                // The server's start wins because it may resume earlier than
                                // requested; the temp file is truncated to that point below.
                                offset = start;
                            } catch (final Exception e) {
                                LOG.error(e.getMessage(), e);
                                rangeOk = false;
                            }
                        } else {
                            rangeOk = false;
                        }
                        if (!rangeOk) {
                            if (Files.exists(outPathTmp)) {
                                try {
                                    Files.delete(outPathTmp);
                                } catch (final IOException e1) {
                                    LOG.error(e1.getMessage(), e1);
                                }
                                offset = 0;
                            }

                            // Restarts from scratch through the public overload, which chooses the
                            // scheme again. If the temp file could not be deleted, the attempt
                            // gives up with null instead of recursing.
                            return Files.exists(outPathTmp) ? null : downloadFile(requestedUrl, md5, size, offlinePath,
                            localFileName, progress);
                        }
                    }
                    // Sets the expected final length: the given size if known, else the body
                    // length plus the bytes already on disk, else -1 for unknown. E.g. offset 4096
                    // and s1 5904 give 10000.
                    totalDownload = size >= 0 ? size : (s1 < 0) ? -1 : s1 + offset;

                    if (offset > 0) {
                        // Drops any local bytes beyond the server's start so that the appended
                        // body lines up with them.
                        if (offset < Files.size(outPathTmp)) {
                            try (SeekableByteChannel out = Files.newByteChannel(outPathTmp, StandardOpenOption.CREATE, StandardOpenOption.APPEND);) {
                                out.truncate(offset);
                            } catch (final IOException e) {
                                LOG.error(e.getMessage(), e);
                            }
                        }

                        // Feeds the bytes already on disk into the digest through a stream that
                        // discards its output, so the final MD5 covers the whole file and not just
                        // the resumed part.
                        try (final InputStream fis = Files.newInputStream(outPathTmp);
                        // MD5 check algorithm
                        DigestOutputStream out = new DigestOutputStream(new OutputStream() {

                            @Override
                            public void write(int b) throws IOException {
                                // nur MD5
                            }
                        }, algorithm);) {
                            IOUtils.copy(fis, out);
                        } catch (final IOException e) {
                            LOG.error(e.getMessage(), e);
                        }
                    }
                    String sizeText = getSizeText(totalDownload);
                    LOG.info("starting download of '" + url + "' to '" + offlinePath + "'; file is " + sizeText + " big.");
                    // Appends the body to the temp file in 8 KiB chunks, reporting each chunk's
                    // length to the progress listener and updating the digest with the same bytes.
                    try (BufferedInputStream bis = new BufferedInputStream(response.getEntity().getContent());
                    OutputStream out = Files.newOutputStream(outPathTmp, StandardOpenOption.CREATE, StandardOpenOption.APPEND);) {
                        final byte data[] = new byte[8192];
                        int x = 0;
                        while ((x = bis.read(data, 0, data.length)) >= 0) {
                            progress.addProgress(x);
                            out.write(data, 0, x);
                            if (algorithm != null) {
                                algorithm.update(data, 0, x);
                            }
                        }
                    } finally {
                        // The digest is finished in finally, so md5Sum is set even when reading
                        // stops early; a read failure still propagates to the outer catch.
                        if (algorithm != null) {
                            md5Sum = FileUtils.byteArray2Hex(algorithm.digest());
                        }
                    }
                    break;
                case 205: // Reset Content
                    // The server asks for a reset, so the partial temp file is deleted and the
                    // final check below returns null.
                    Files.delete(outPathTmp);
                    break;
                case 404:
                    LOG.error("URL not found " + urlObj);
                    // A 404 on an https URL that was upgraded from http is retried once over http.
                    if (protocolCanBeChange && ssl) {
                        return downloadFile(requestedUrl, md5, size, offlinePath, localFileName, progress, false);
                    }
                    break;
                case 403:
                    // Forbidden
                    return null;
                case 416: // Range Not Satisfiable
                    final long s12 = response.getEntity().getContentLength();
                    // A 416 means the requested start lies beyond the data, as when the temp file
                    // is already complete. With an unknown size, the existing length offset is
                    // taken as the full length.
                    totalDownload = size >= 0 ? size : (s12 < 0) ? offset : s12 + offset;

                    if (algorithm != null) {
                        md5Sum = FileUtils.byteArray2Hex(algorithm.digest());
                    }
                    break;
                default:
                    break;
            }
            // The temp file is accepted only when its length equals the expected length or that
            // length is unknown (-1); a mismatched temp file is otherwise kept for a later resume.
            if (Files.exists(outPathTmp) && (Files.size(outPathTmp) == totalDownload || totalDownload == -1)) {
                // On a checksum mismatch, a temp file of full length is deleted, since resuming it
                // could never change its content.
                if (!StringUtils.isEmpty(md5) && !md5.equals(md5Sum)) {
                    if (Files.size(outPathTmp) >= totalDownload) {
                        Files.delete(outPathTmp);
                    }
                    return null;
                }
            } else {
                return null;
            }

            // The atomic move keeps a half-written final file from ever appearing under the final
            // name; an existing final file is replaced.
            Files.move(outPathTmp, outPath, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);

            // The scheme counter changes only after a success. An https success sets it to -1,
            // where it stays; an http success adds one while the counter is between 0 and 99, so
            // after ten of them later calls skip https.
            if (protocolCanBeChange) {
	            @Nonnull
	            final AtomicInteger counter = getServerSSLErrorsCounter(server);
	            final boolean downloadWithSSL = ssl;
	            counter.updateAndGet(new IntUnaryOperator() {

	                @Override
	                public int applyAsInt(int operand) {
	                    if (downloadWithSSL) {
	                        operand = -1;
	                    }
	                    if (operand >= 0 && operand < 100) {
	                        operand++;
	                    }
	                    return operand;
	                }
	            });
            }
            return Files.exists(outPath) ? outPath : null;
        } catch (final Exception e) {
            LOG.error(e.getMessage() + " " + url, e);
            // Any exception during an https attempt that was upgraded from http leads to one retry
            // over http; other failures end in null.
            if (protocolCanBeChange && ssl) {
                return downloadFile(requestedUrl, md5, size, offlinePath, localFileName, progress, false);
            }
        }
        return null;
    }

    /**
     * Creates the counter lazily under the map's lock; the counter itself is updated atomically
     * outside the lock and lives as long as this instance.
     */
    private @Nonnull AtomicInteger getServerSSLErrorsCounter(final @Nonnull String server) {
        AtomicInteger counter = null;
        synchronized (sslAktiv) {
            counter = sslAktiv.get(server);
            if (counter == null) {
                counter = new AtomicInteger(0);
                sslAktiv.put(server, counter);
            }
        }
        return counter;
    }

    /**
     * Uses binary units with strictly-greater thresholds: 1024 gives "1024B", 1536 gives "1kB" by
     * integer division, and 1572864 gives "1.50MB". The decimal separator follows the default
     * locale, and -1 gives "-1B".
     */
    public static @Nonnull String getSizeText(final long totalDownload) {
        if (totalDownload > 1024L * 1024L * 1024L) {
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(totalDownload / (1024d * 1024d * 1024d)) + "GB";
        } else if (totalDownload > 1024L * 1024L) {
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(totalDownload / (1024d * 1024d)) + "MB";
        } else if (totalDownload > 1024L) {
            return totalDownload / 1024 + "kB";
        } else {
            return totalDownload + "B";
        }
    }

    /**
     * Closes the client before the pool; if closing the client throws, the pool close is skipped
     * and the error is only logged.
     */
    @Override
    public void close() {
        try {
            httpClient.close();
            cm.close();
        } catch (final IOException e) {
            LOG.error(e.getMessage(), e);
        }
    }

    public @Nonnull CloseableHttpResponse getInputStream(final @Nonnull URL url) throws IOException {
        return getInputStream(url.toString());
    }

    /**
     * Goes through the same pooled client and proxy settings; the response holds its pooled
     * connection until it is closed.
     */
    public @Nonnull CloseableHttpResponse getInputStream(final @Nonnull String url) throws IOException {
        final HttpGet httpget = new HttpGet(url);
        // not closed here, the caller closes the response
        return httpClient.execute(httpget);
    }

}

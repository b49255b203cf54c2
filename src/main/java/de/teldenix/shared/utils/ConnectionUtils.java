/*
 * Opens URL connections, either directly or through an HTTP proxy, with fixed connect and read
 * timeouts. initProxy stores the proxy settings in static fields that every later openConnection
 * call reads. Connections opened before initProxy, or after it is called with blank values, go
 * direct.
 */
package de.teldenix.shared.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Base64;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class ConnectionUtils {

    @Nullable
    private static String proxyServerHost = null;

    @Nullable
    private static String proxyServerPort = null;

    @Nullable
    private static String proxyServerUser = null;

    @Nullable
    private static String proxyServerPassword = null;

    public static void initProxy(@Nullable String proxyServerHost, @Nullable String proxyServerPort, @Nullable String proxyServerUser, @Nullable String proxyServerPassword) {
        ConnectionUtils.proxyServerHost = proxyServerHost;
        ConnectionUtils.proxyServerPort = proxyServerPort;
        ConnectionUtils.proxyServerUser = proxyServerUser;
        ConnectionUtils.proxyServerPassword = proxyServerPassword;
    }

    @Nonnull
    public static URLConnection openConnection(@Nonnull String url) throws IOException {
        // new URL throws MalformedURLException, an IOException, for an unparsable string.
        return openConnection(new URL(url));
    }

    @Nonnull
    public static URLConnection openConnection(@Nonnull URL url) throws IOException {
        URLConnection conn;
        // The proxy is used only when the host is non-blank and the port is all digits. A digit
        // string beyond int range makes parseInt throw NumberFormatException.
        if (!StringUtils.isBlank(proxyServerHost) && !StringUtils.isBlank(proxyServerPort) && StringUtils.isNumeric(proxyServerPort)) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyServerHost, Integer.parseInt(proxyServerPort)));

            conn = url.openConnection(proxy);
            // A Basic Proxy-Authorization header is sent only when both user and password are
            // non-blank. It holds "user:password" Base64-encoded from the platform default charset
            // bytes.
            if (!StringUtils.isBlank(proxyServerUser) && !StringUtils.isBlank(proxyServerPassword)) {
                String userPassword = proxyServerUser + ":" + proxyServerPassword;
                String encoding = Base64.getEncoder().encodeToString(userPassword.getBytes());
                conn.setRequestProperty("Proxy-Authorization", "Basic " + encoding);
            }
        } else {
            conn = url.openConnection();
        }
        // 10 s to connect and 15 s to read, applied on both the proxy and the direct path.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        return conn;
    }

}

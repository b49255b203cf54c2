/*
 * Looks up this machine's host name and logs a warning and answers "" instead of throwing.
 */
package de.teldenix.shared.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.annotation.Nonnull;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Hostname {

    private static final Logger LOG = LogManager.getLogger(Hostname.class);

    private Hostname() {
    }

    /**
     * @return this machine's host name, "" when it can't be found
     */
    @Nonnull
    public static String getHostname() {
        try {
            // The name is resolved on each call; it is not cached.
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            LOG.warn("host name not found", e);
            return "";
        }
    }
}

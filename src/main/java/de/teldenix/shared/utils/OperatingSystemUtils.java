/*
 * Reports the operating system's name, version and architecture from JVM system properties. The
 * one exception is the version on Linux, which is the PRETTY_NAME entry of /etc/os-release.
 */
package de.teldenix.shared.utils;

import de.teldenix.ushared.data.OperatingSystem;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OperatingSystemUtils {
    @Nonnull
    private static final Logger LOG = LogManager.getLogger(OperatingSystemUtils.class);

	@Nullable
    public static String getOperatingSystemName() {
        return System.getProperty("os.name");
    }

	@Nullable
    public static String getOperatingSystemVersion() {
        String osVersion;
        // When the system is reported as Linux, the os.version property is not used at all.
        if (OperatingSystem.getOperatingSystem().isLinux()) {
            osVersion = OperatingSystemUtils.getOSVersionForLinuxOS();
        } else {
            osVersion = System.getProperty("os.version");
        }
		return osVersion;
    }

	@Nullable
    private static String getOSVersionForLinuxOS() {
        String osVersion = null;
        File osReleaseFile = new File("/etc/os-release");
        try (FileReader fileReader = new FileReader(osReleaseFile)) {
            Properties prop = new Properties();
            // Properties.load parses KEY=value lines and keeps any quotes as part of the value, so
            // a quoted PRETTY_NAME comes back with its quotes.
            prop.load(fileReader);
            String prettyName = prop.getProperty("PRETTY_NAME");
            if (StringUtils.isNotBlank(prettyName)) {
                osVersion = prettyName;
            }
        } catch (IOException e) {
            OperatingSystemUtils.LOG.error(e.getMessage(), e);
        }
		return osVersion;
    }

	@Nullable
    public static String getOperatingSystemArchitecture() {
        return System.getProperty("os.arch");
    }
}

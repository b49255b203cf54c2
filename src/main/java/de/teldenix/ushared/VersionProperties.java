/*
 * Reads build metadata from a properties resource on the classpath, loading it once on first use
 * and caching it in a static field. Each public getter goes through getVersionProperty, which
 * falls back to the supplied default when the resource or the key is absent.
 */
package de.teldenix.ushared;

import java.util.Date;
import java.util.Properties;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class VersionProperties {

    @Nullable
    private static Properties versionProperties;
    private static final String BUILD_NUMBER_FILE = "/de/teldenix/ushared/build.number";

    @Nonnull
    public static String getBuildNumber() {
        // Without a build number the default is Integer.MAX_VALUE, so getBuildNumberAsInt returns
        // 2147483647; a non-numeric stored value makes it throw NumberFormatException.
        return getVersionProperty("build.number", Integer.toString(Integer.MAX_VALUE));
    }

    public static int getBuildNumberAsInt() {
        return Integer.parseInt(getVersionProperty("build.number", Integer.toString(Integer.MAX_VALUE)));
    }

    @Nonnull
    public static String getBuildDate() {
        String date = getVersionProperty("build.date", "");
        // An empty or missing build date is replaced by the current date, formatted through
        // DateUtils.
        return StringUtils.isEmpty(date) ? DateUtils.formatAccessDate(new Date()) : date;
    }

    @Nonnull
    public static String getTeldenixVersion() {
        return getVersionProperty("version", "1.0.0.0");
    }
    public static int getVersionYear(){
        String year = getVersionProperty("year", "1900");
        return Integer.parseInt(year);
    }
    public static int getVersionQuarter(){
        String year = getVersionProperty("quarter", "1");
        return Integer.parseInt(year);
    }
    @Nonnull
    public static String getVersionProperty(@Nonnull String key, @Nonnull String defaultValue) {
        Properties properties = getBuildProperties();
        if (properties == null) {
            return defaultValue;
        }
        String value = properties.getProperty(key);
        return value != null ? value : defaultValue;
    }

    @Nullable
    private static Properties getBuildProperties() {
        if (versionProperties == null) {
            versionProperties = new Properties();
            try {
                // A missing resource makes getResourceAsStream return null and load throw; the
                // empty Properties object stays cached, so later calls get the defaults.
                versionProperties.load(VersionProperties.class.getResourceAsStream(BUILD_NUMBER_FILE));
            } catch (Exception ignored) {
                return null;
            }
        }
        return versionProperties;
    }

}

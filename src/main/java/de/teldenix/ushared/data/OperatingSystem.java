/*
 * Maps the os.name property to a coarse system kind.
 */
package de.teldenix.ushared.data;

import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * The operating system this program runs on, read from os.name.
 */
public enum OperatingSystem {
    WIN_XP,
    MAC_OS,
    LINUX,
    OTHER;

    @Nonnull
    public static OperatingSystem getOperatingSystem() {
        // A missing property reads as "" and so ends as OTHER; Locale.ROOT keeps the lower-casing
        // independent of the user's language.
        final String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        if (name.startsWith("windows")) {
            // Every Windows version lands here, for instance "Windows 10" as well.
            return WIN_XP;
        } else if (name.startsWith("mac")) {
            return MAC_OS;
        } else if (name.contains("linux")) {
            return LINUX;
        }
        return OTHER;
    }

    public boolean isWindows() {
        return this == WIN_XP;
    }

    public boolean isMac() {
        return this == MAC_OS;
    }

    public boolean isLinux() {
        return this == LINUX;
    }
}

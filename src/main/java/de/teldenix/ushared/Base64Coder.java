/*
 * Encodes bytes as standard Base64 characters with padding: three bytes give four characters.
 */
package de.teldenix.ushared;

import java.util.Base64;

import javax.annotation.Nonnull;

/**
 * Standard Base64 encoding to characters.
 */
public class Base64Coder {

    private Base64Coder() {
    }

    @Nonnull
    public static char[] encode(@Nonnull byte[] in) {
        return Base64.getEncoder().encodeToString(in).toCharArray();
    }
}

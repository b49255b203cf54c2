/*
 * Hashes passwords with one shared BCrypt encoder and checks a password against a stored hash. It
 * also produces an unsalted MD5 digest encoded with Base64Coder.
 */
package de.teldenix.shared.utils;

import de.teldenix.ushared.Base64Coder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

public class PasswordUtils {

	private static final BCryptPasswordEncoder encoder = new BCryptPasswordEncoder();

	@Nonnull
	public static String getEncodedPassword(@Nullable CharSequence password) {
		// Each call uses a fresh random salt, so the same password gives different strings.
		// Compare them with passwordMatches, not equals.
		return encoder.encode(password);
	}

	public static boolean passwordMatches(@Nullable CharSequence password, @Nullable String encodedPassword) {
		// If either argument is null, the result is false and the encoder is not called.
		if (password != null && encodedPassword != null) {
			return encoder.matches(password, encodedPassword);
		}
		return false;
	}
	
	@Nullable
	public static String getOldEncodedPassword_DoNotUse(@Nonnull String password) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform's default charset, so digests of non-ASCII passwords
			// depend on it. If MD5 is unavailable, the result is null.
			md.update(password.getBytes());
			return new String(Base64Coder.encode(md.digest()));

		} catch (NoSuchAlgorithmException e) {
		}
		return null;

	}

}

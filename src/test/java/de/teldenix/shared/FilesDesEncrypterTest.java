/*
 * Runs a file through DesEncrypter: it builds a key from raw bytes, writes and rereads the key
 * file, encrypts and decrypts a text file, and then checks how it handles damaged or missing
 * input.
 */
package de.teldenix.shared;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.crypto.SecretKey;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilesDesEncrypterTest {

	@TempDir
	Path dir;

	@Test
	void encryptsAndDecryptsAFileWithTripleDes() throws Exception {
		byte[] raw = new byte[24];
		for (int i = 0; i < raw.length; i++) {
			// Gives 24 different bytes: 3, 10, 17 and so on up to 164.
			raw[i] = (byte) (i * 7 + 3);
		}
		SecretKey key = DesEncrypter.createKeyFromByteArray(raw);
		File keyFile = dir.resolve("schluessel.key").toFile();
		DesEncrypter.writeKey(key, keyFile);
		// The key file holds exactly the 24 encoded key bytes and nothing else.
		assertEquals(24, keyFile.length());
		SecretKey read = DesEncrypter.readKey(keyFile);
		assertArrayEquals(key.getEncoded(), read.getEncoded());

		// The 21-byte line times 300 gives 6300 bytes, which is not a multiple of 8.
		byte[] data = "Vertraulicher Befund\n".repeat(300).getBytes();
		Path in = Files.write(dir.resolve("klar.txt"), data);
		String enc = dir.resolve("klar.enc").toString(), dec = dir.resolve("klar.dec").toString();
		DesEncrypter.encrypt(key, in.toString(), enc);
		byte[] encrypted = Files.readAllBytes(Path.of(enc));
		// Because 6300 isn't a multiple of 8, this check shows that the output is padded to whole
		// 8-byte blocks.
		assertEquals(0, encrypted.length % 8);
		// The start of the cipher text must differ from the plain text.
		assertFalse(Arrays.equals(data, Arrays.copyOf(encrypted, data.length)));
		DesEncrypter.decrypt(read, enc, dec);
		assertArrayEquals(data, Files.readAllBytes(Path.of(dec)));
		// a damaged file fails and leaves no half-decrypted output
		Files.write(Path.of(enc), Arrays.copyOf(encrypted, encrypted.length - 3));
		// Cutting off three bytes leaves a length that is no longer a multiple of 8.
		assertThrows(RuntimeException.class, () -> DesEncrypter.decrypt(read, enc, dec));
		// The decrypted file from the successful run above existed before this call, so the failed
		// decrypt must also remove that earlier output.
		assertFalse(Files.exists(Path.of(dec)));

		// Both calls answer null instead of throwing.
		assertNull(DesEncrypter.createKeyFromByteArray(new byte[8]));
		assertNull(DesEncrypter.readKey(dir.resolve("fehlt.key").toFile()));
	}
}

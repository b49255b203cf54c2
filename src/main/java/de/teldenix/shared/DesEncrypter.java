/*
 * Encrypts and decrypts whole files with Triple DES (DESede), and stores, reads, builds or prints
 * the raw key that both directions need. A key from readKey or createKeyFromByteArray, or a byte
 * array copied from printGenKey's output, is passed to encrypt or decrypt, which stream the input
 * file through a Cipher in 2048-byte chunks. writeKey and readKey round-trip a key through a file
 * holding only its raw bytes. On failure, encrypt only prints the error, the key builders return
 * null, and decrypt deletes its output and rethrows.
 */
package de.teldenix.shared;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DesEncrypter {
	public static void encrypt(SecretKey key, String in, String out) {
		try {
			// "DESede" without mode or padding takes the provider's default mode and padding, so
			// encrypt and decrypt must use the same string to stay compatible.
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.ENCRYPT_MODE, key);

			// Create stream
			try (OutputStream outs = new FileOutputStream(out); InputStream ins = new FileInputStream(in); CipherOutputStream cos = new CipherOutputStream(outs, cipher)) {
				// Write bytes
				byte[] buf = new byte[2048];
				int numRead = 0;
				while ((numRead = ins.read(buf)) != -1) {
					cos.write(buf, 0, numRead);
				}
				Arrays.fill(buf, (byte) 0); // Buffer leeren
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void decrypt(SecretKey key, String in, String out) {
		try {
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.DECRYPT_MODE, key);

			try (InputStream ins = new FileInputStream(in); OutputStream outs = new FileOutputStream(out)) {
				// Write bytes
				byte buf[] = new byte[2048];
				int numRead = 0;
				while ((numRead = ins.read(buf)) != -1) {
					// update may return an empty array while it holds back a partial block; those
					// bytes come out in doFinal.
					outs.write(cipher.update(buf, 0, numRead));
				}
				// doFinal emits the last block and removes padding; a wrong key or damaged file
				// makes it throw here.
				outs.write(cipher.doFinal());
				outs.flush();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Removes the partly written output so no truncated plaintext is left behind.
			new File(out).delete();
			throw new RuntimeException(ex);
		}
	}

	public static void writeKey(SecretKey key, File f) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
		// The spec yields the 24 raw key bytes, which are all the key file holds.
		DESedeKeySpec keyspec = (DESedeKeySpec) keyfactory.getKeySpec(key, DESedeKeySpec.class);
		byte[] rawkey = keyspec.getKey();

		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(rawkey);
		}
	}

	public static void printGenKey() {
		try {
			SecretKey key = KeyGenerator.getInstance("DESede").generateKey();
			SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
			DESedeKeySpec keyspec = (DESedeKeySpec) keyfactory.getKeySpec(key, DESedeKeySpec.class);
			byte[] rawkey = keyspec.getKey();

			System.out.print("byte[] byteKey = {");
			for (int i = 0; i < rawkey.length; i++) {
				// Bytes print signed, from -128 to 127, so the line can be pasted as a Java array
				// literal for createKeyFromByteArray.
				System.out.print(rawkey[i]);
				if (i != rawkey.length - 1)
					System.out.print(",");
			}
			System.out.print("};");

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static SecretKey createKeyFromByteArray(byte[] rawkey) {
		try {
			DESedeKeySpec keyspec = new DESedeKeySpec(rawkey);
			SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
			SecretKey key = keyfactory.generateSecret(keyspec);
			return key;
		} catch (Exception ex) {
			return null;
		}
	}

	public static SecretKey readKey(File f) {
		try {
			try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
				// Buffer is sized to the whole file; DESedeKeySpec uses only the first 24 bytes,
				// and fewer than 24 make readKey return null.
				byte[] rawkey = new byte[(int) f.length()];
				in.readFully(rawkey);

				DESedeKeySpec keyspec = new DESedeKeySpec(rawkey);
				SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
				SecretKey key = keyfactory.generateSecret(keyspec);
				return key;
			}
		} catch (Exception ex) {
			return null;
		}
	}
}

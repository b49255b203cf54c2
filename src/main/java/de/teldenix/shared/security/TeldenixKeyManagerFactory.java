/*
 * Builds a SunX509 key manager factory from a PKCS12 client key store in the client settings
 * directory, chosen per server. A file named after the server plus .p12, compared
 * case-insensitively, wins; otherwise CLIENT.P12; otherwise an empty store, leaving the factory
 * with no client key.
 */
package de.teldenix.shared.security;

import de.teldenix.shared.FileUtils;
import de.teldenix.shared.SharedDirs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.annotation.Nonnull;
import javax.net.ssl.KeyManagerFactory;

public class TeldenixKeyManagerFactory {

	@Nonnull
	public static KeyManagerFactory getKeyManagerFactory(@Nonnull String serverIP) throws NoSuchAlgorithmException,
	        KeyStoreException, CertificateException, UnrecoverableKeyException {
		KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("SunX509");
		String keyDir = SharedDirs.getHomeDir() + "TeldenixClient" + File.separator + "settings";
		SharedDirs.ensureDirExists(keyDir);
		List<File> files = FileUtils.getFileList(new File(keyDir));
		KeyStore keyStore = KeyStore.getInstance("PKCS12");

		boolean loaded = false;
		File defaultKey = null;
		// Example: "srv01" becomes "SRV01.P12", which matches a file named srv01.p12.
		serverIP = serverIP.toUpperCase() + ".P12";
		for (File file : files) {
			boolean hostKeyFound = file.getName().toUpperCase().equals(serverIP);
			// If no host key loads, the loop visits every file, so this fallback is found wherever
			// it lies in the list.
			if (file.getName().equalsIgnoreCase("CLIENT.P12")) {
				defaultKey = file;
			}
			if (!hostKeyFound)
				continue;
			try {
				InputStream keyInput = new FileInputStream(file);
				keyStore.load(keyInput, "teldenix".toCharArray());
				loaded = true;
				keyInput.close();

				if (hostKeyFound)
					break;
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		}

		if (!loaded && defaultKey != null) {
			try {
				InputStream keyInput = new FileInputStream(defaultKey);
				keyStore.load(keyInput, "teldenix".toCharArray());
				loaded = true;
				keyInput.close();
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		}

		if (!loaded) {
			try {
				keyStore.load(null, "teldenix".toCharArray()); // Create an empty
				// KeyStore
			} catch (IOException e) {
			}
		}
		// Keys are recovered with this same fixed password, so key entries protected otherwise
		// make init fail.
		keyManagerFactory.init(keyStore, "teldenix".toCharArray());
		return keyManagerFactory;
	}

}

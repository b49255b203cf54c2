/*
 * Trusts one certificate, loaded once from a JKS store in the teldenix home directory, and for
 * servers falls back to the JVM's default trust. The static initializer fills the shared array
 * before any check runs. checkClientTrusted accepts a chain only through that certificate.
 * checkServerTrusted tries it first and otherwise delegates to a default trust manager built on
 * each call; both look only at chain[0].
 */
package de.teldenix.shared.security;

import de.teldenix.shared.SharedDirs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.annotation.Nullable;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CustomTrustManager implements X509TrustManager {
	/**
	 * Stays null when the store file is missing, cannot be read or lacks the alias; then every
	 * client chain is rejected and every server chain goes to the default trust manager.
	 */
	@Nullable
	private static X509Certificate[] trustedOwnCaCerts;
	static {
		//Liest das Zertifikat "s1as" aus keys/cacerts.jks im teldenix Home ein
		String keyPath = SharedDirs.getHomeDir() + File.separatorChar + SharedDirs.getTeldenixDir()
				+ File.separatorChar;
		Path keys = Paths.get(keyPath).resolve("keys").resolve("cacerts.jks");
		if(Files.exists(keys)) {
			try(InputStream readStream = Files.newInputStream(keys)){
				KeyStore ks = KeyStore.getInstance("JKS");
				ks.load(readStream, "changeit".toCharArray());
				X509Certificate key = (X509Certificate) ks.getCertificate("s1as");
				if(key != null) {
					trustedOwnCaCerts = new X509Certificate[]{key};
				}
			} catch (IOException|CertificateException|NoSuchAlgorithmException|KeyStoreException e){
				// Load failures are only printed, so class initialization still completes, just
				// without an own certificate.
				System.err.println(e.getMessage());
			}
		}
	}
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		boolean trust = false;
		// A null or empty chain, or no loaded certificate, leaves trust false and ends in the
		// exception below.
		if(trustedOwnCaCerts != null && chain != null && chain.length > 0) {
			trust = isTrusted(chain[0],trustedOwnCaCerts);//nur das Endzertifikat wird gegen die CA geprüft
		}

		if (!trust){
			throw new CertificateException();
		}
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		//Server-Zertifikate werden gegen das eigene Zertifikat bzw. den Standard-Truststore geprüft
		if(trustedOwnCaCerts != null && chain != null && chain.length > 0) {
			if(isTrusted(chain[0], trustedOwnCaCerts)) {
				// A leaf matched here skips the default checks but must still be within its
				// validity dates.
				chain[0].checkValidity();
				return;
			}
		}
		getDefaultTrustManager().checkServerTrusted(chain, authType);
	}

	private static X509TrustManager getDefaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the JVM's default trust store.
			tmf.init((KeyStore) null);
			for(TrustManager tm : tmf.getTrustManagers()) {
				if(tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
		} catch (NoSuchAlgorithmException|KeyStoreException e) {
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager available");
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}

	/**
	 * Trusts cert if it equals a trusted certificate with the same subject, or else if its issuer
	 * DN names a trusted certificate whose public key verifies its signature.
	 */
	private boolean isTrusted(X509Certificate cert,X509Certificate[] trustedCaCerts) {
		for(X509Certificate trustedCaCert : trustedCaCerts) {
			if(cert.getSubjectDN().equals(trustedCaCert.getSubjectDN())) {
				if(cert.equals(trustedCaCert)) {
					return true;
				}
			}
		}
		
		for(X509Certificate trustedCaCert : trustedCaCerts) {
			if(cert.getIssuerDN().equals(trustedCaCert.getSubjectDN())) {
				try {
					// A failed verification is ignored so the next certificate with a matching
					// subject can still be tried.
					cert.verify(trustedCaCert.getPublicKey());
					return true;
				} catch(Exception e) {
				}
			}
		}
		
		return false;
	}
}

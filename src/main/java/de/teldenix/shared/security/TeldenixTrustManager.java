/*
 * Server trust manager for one host that accepts chains anchored in locally saved certificates, in
 * a key store file, or in a leaf that a handler agrees to trust. The constructor loads every .csr
 * file in the client settings directory as own certificates, then adds the key store's entries to
 * form a wider set. checkServerTrusted tries the own set, then the wider set, then the handler,
 * and records the anchor and its origin for getCurrentChain and isOwnCertificate. Leaves the
 * handler accepts join this instance's own set and may be saved as .csr files for later instances.
 */
package de.teldenix.shared.security;

import de.teldenix.shared.FileUtils;
import de.teldenix.shared.SharedDirs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.net.ssl.X509TrustManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TeldenixTrustManager implements X509TrustManager {

	/**
	 * Own certificates plus key store entries; an anchor found only here requires the leaf's
	 * common name to equal the host.
	 */
	@Nonnull
	private final X509Certificate[]			trustedCaCerts;

	/**
	 * Grows by one each time the handler accepts a leaf, so that leaf later matches here without
	 * asking again.
	 */
	@Nonnull
	private X509Certificate[]				trustedOwnCaCerts;

	@Nullable
	private TeldenixTrustManagerNotTrustedHandler	handler;

	@Nonnull
	private final String						serverIP;

	/**
	 * One certificate, not a chain: the anchor found in the last accepted server chain, or its
	 * leaf when the handler accepted it.
	 */
	@Nullable
	private X509Certificate					currentChain;

	private boolean							isOwnChain;

	private final static Logger				LOG	= LogManager
															.getLogger(TeldenixTrustManager.class);

	@Override
	public void checkClientTrusted(@Nonnull X509Certificate[] chain,
			@Nonnull String authType) throws CertificateException {
		// TODO always trusted
	}

	@Override
	public void checkServerTrusted(@Nonnull X509Certificate[] chain,
			@Nonnull String authType) throws CertificateException {
		boolean trust = false;

		// Takes the first certificate, starting at the leaf, that an own certificate vouches for
		// and that signs down to the leaf.
		for (X509Certificate x509Certificate : chain) {
			trust = isTrusted(x509Certificate, trustedOwnCaCerts)
					&& isLinkedToLeaf(chain, x509Certificate);

			if (trust) {
				currentChain = x509Certificate;
				isOwnChain = true;
				break;
			}
		}

		if (!trust) {
			for (X509Certificate x509Certificate : chain) {
				trust = isTrusted(x509Certificate, trustedCaCerts)
						&& isLinkedToLeaf(chain, x509Certificate);

				if (trust) {
					currentChain = x509Certificate;
					isOwnChain = false;
					break;
				}
			}
		}

		// Only the leaf is offered to the handler; any positive answer trusts it for this
		// instance.
		if (!trust && handler != null) {
			int exceptionType = handler.addToExceptions(chain[0]);
			if (exceptionType > 0) {
				trust = true;

				X509Certificate[] trustedCaCertsNew = new X509Certificate[trustedOwnCaCerts.length + 1];
				System.arraycopy(trustedOwnCaCerts, 0, trustedCaCertsNew, 0,
						trustedOwnCaCerts.length);
				trustedCaCertsNew[trustedCaCertsNew.length - 1] = chain[0];
				trustedOwnCaCerts = trustedCaCertsNew;

				if (exceptionType > 1) {
					String keyDir = SharedDirs.getHomeDir() + "TeldenixClient"
							+ File.separator + "settings" + File.separator;
					SharedDirs.ensureDirExists(keyDir);

					// Picks the first unused name in the order server.csr, server1.csr,
					// server2.csr, so earlier saved certificates are not overwritten.
					int i = 0;
					while (true) {
						File file = new File(keyDir + "server"
								+ (i == 0 ? "" : i) + ".csr");
						if (file.exists()) {
							i++;
							continue;
						}
						break;
					}

					try (FileOutputStream fos = new FileOutputStream(keyDir
							+ "server" + (i == 0 ? "" : i) + ".csr");) {
						// Writes the DER encoding, which the constructor's .csr scan reads back as
						// an own certificate.
						fos.write(chain[0].getEncoded());
					} catch (IOException e) {
						LOG.error(e.getMessage(), e);
					}
				}

				this.currentChain = chain[0];
				this.isOwnChain = true;
			}
		}

		if (trust) {
			try {
				chain[0].checkValidity();

				// check domain name (only for certificates outside the own chain)
				if (!isOwnChain) {
					// Only the leaf's subject is checked; serverIP was lowercased in the
					// constructor, so the comparison ignores case.
					String dn = chain[0].getSubjectDN().getName();
					String CN = getValByAttributeTypeFromIssuerDN(dn);
					if (!serverIP.equals(CN.toLowerCase())) {
						LOG.error("domain name is not " + CN);
						throw new CertificateException("domain name is not "
								+ CN);
					}
				}

			} catch (Exception e) {
				// Expiry, a not-yet-valid leaf and a domain mismatch all end here, wrapped in one
				// CertificateException.
				throw new CertificateException(
						"Certificate not trusted. It has expired", e);
			}
		}

		if (!trust) {
			throw new CertificateException();
		}
	}

	/**
	 * Returns the value of the first comma-separated segment containing "CN=", e.g. "CN=srv01,
	 * O=Org" gives "srv01"; with none it returns "", which cannot equal a non-empty host.
	 */
	@Nonnull
	private String getValByAttributeTypeFromIssuerDN(@Nonnull String dn) {
		// split all data segments
		String[] dnSplits = dn.split(",");

		// iterate through data segments
		for (String dnSplit : dnSplits) {
			if (dnSplit.contains("CN=")) {
				// split type of data and value of data
				String[] cnSplits = dnSplit.trim().split("=");
				if (cnSplits[1] != null) {
					return cnSplits[1].trim();
				}
			}
		}
		return "";
	}

	@Override
	@Nullable
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}

	public TeldenixTrustManager(@Nonnull String serverIP,
			@Nonnull String trustStoreFile) {
		this.serverIP = serverIP.toLowerCase();

		String keyDir = SharedDirs.getHomeDir() + "TeldenixClient"
				+ File.separator + "settings";
		SharedDirs.ensureDirExists(keyDir);

		List<X509Certificate> certs = new ArrayList<X509Certificate>();

		List<File> files = FileUtils.getFileList(new File(keyDir));
		for (File file : files) {
			if (file.getName().toUpperCase().endsWith(".CSR")) {

				// Files that fail to parse are logged and skipped, so one bad file does not block
				// the others.
				try (FileInputStream is = new FileInputStream(file);) {

					CertificateFactory cf = CertificateFactory
							.getInstance("X.509");
					certs.add((X509Certificate) cf.generateCertificate(is));

				} catch (Exception e) {
					LOG.error(e.getMessage(), e);
				}
			}
		}

		// Taken before the key store entries are added to certs, so it holds only the .csr
		// certificates.
		this.trustedOwnCaCerts = certs.isEmpty() ? new X509Certificate[0]
				: certs.toArray(new X509Certificate[1]);

		if (new File(trustStoreFile).exists()) {
			String type = KeyStore.getDefaultType();
			try (FileInputStream fis = new FileInputStream(trustStoreFile);) {
				KeyStore store = KeyStore.getInstance(type);
				// TODO store as resource
				store.load(fis, "teldenix".toCharArray());
				Enumeration<String> al = store.aliases();
				while (al.hasMoreElements()) {
					String alias = al.nextElement();
					certs.add((X509Certificate) store.getCertificate(alias));
				}
			} catch (KeyStoreException | NoSuchAlgorithmException
					| CertificateException | IOException e) {
				LOG.error(e.getMessage(), e);
			}
		}

		this.trustedCaCerts = certs.isEmpty() ? new X509Certificate[0]
				: certs.toArray(new X509Certificate[1]);
	}

	/**
	 * Exact match by subject and equality first; else a trusted certificate named as issuer must
	 * verify the signature, with failures logged and the next candidate tried.
	 */
	private boolean isTrusted(@Nonnull X509Certificate cert,
			@Nonnull X509Certificate[] trustedCaCerts) {
		for (X509Certificate trustedCaCert : trustedCaCerts) {
			if (cert.getSubjectDN().equals(trustedCaCert.getSubjectDN())) {
				if (cert.equals(trustedCaCert)) {
					return true;
				}
			}
		}

		for (X509Certificate trustedCaCert : trustedCaCerts) {
			if (cert.getIssuerDN().equals(trustedCaCert.getSubjectDN())) {
				try {
					cert.verify(trustedCaCert.getPublicKey());
					return true;
				} catch (Exception e) {
					LOG.error(e.getMessage(), e);
				}
			}
		}

		return false;
	}

	/**
	 * Walks from the leaf up to cert, requiring each certificate to name and be signed by the
	 * next. Example: for [leaf, inter, root] and cert inter, only leaf is checked against inter;
	 * for the leaf itself the loop does not run and the result is true.
	 */
	private boolean isLinkedToLeaf(@Nonnull X509Certificate[] chain,
			@Nonnull X509Certificate cert) {
		for (int j = 0; chain[j] != cert; j++) {
			if (!chain[j].getIssuerDN().equals(chain[j + 1].getSubjectDN())) {
				return false;
			}
			try {
				chain[j].verify(chain[j + 1].getPublicKey());
			} catch (Exception e) {
				LOG.error(e.getMessage(), e);
				return false;
			}
		}
		return true;
	}

	public boolean isOwnCertificate() {
		return isOwnChain;
	}

	@Nullable
	public TeldenixTrustManagerNotTrustedHandler getHandler() {
		return handler;
	}

	public void setHandler(@Nullable TeldenixTrustManagerNotTrustedHandler handler) {
		this.handler = handler;
	}

	@Nullable
	public X509Certificate getCurrentChain() {
		return currentChain;
	}

}

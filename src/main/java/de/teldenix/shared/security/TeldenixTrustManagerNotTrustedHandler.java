package de.teldenix.shared.security;

import java.security.cert.X509Certificate;

import javax.annotation.Nonnull;

/**
 * Called when no stored certificate vouches for a server chain. The result decides whether the
 * leaf is accepted and whether it is saved.
 */
public interface TeldenixTrustManagerNotTrustedHandler {

	/**
	 * 
	 * @param certificate
	 * @return
	 * 0 do not trust, 1 trust for this session, greater than 1 trust and also store the certificate
	 */
	public int addToExceptions(@Nonnull X509Certificate certificate);

}

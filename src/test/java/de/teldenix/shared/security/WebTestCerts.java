/*
 * Creates the PKI material for the tests: EC P-256 key pairs, and v3 certificates built field by
 * field with Bouncy Castle ASN.1 classes and signed with the JDK Signature API. It also builds
 * PKCS12 stores and a started HttpsServer on a free loopback port. The usual order is keyPair,
 * then cert or selfSigned, then store, then write or httpsServer. Every store and key entry uses
 * PW.
 */
package de.teldenix.shared.security;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.ExtensionsGenerator;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/** Test helper (no test itself): key pairs, X.509 certificates, key stores and a local HTTPS server. */
public final class WebTestCerts {
	public static final char[] PW = "teldenix".toCharArray();
	/**
	 * Seeded with the clock and incremented once per certificate, so certificates made in one JVM
	 * never share a serial. The atomic counter also keeps this true across threads.
	 */
	private static final AtomicLong SERIAL = new AtomicLong(System.currentTimeMillis());

	private WebTestCerts() {
	}

	public static KeyPair keyPair() throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
		// A 256-bit EC key selects the P-256 curve, which pairs with SHA256withECDSA and matches
		// the "EC" key type that clients ask for.
		g.initialize(256);
		return g.generateKeyPair();
	}

	/** Certificate for subject CN with SAN IP 127.0.0.1, signed by issuerKey (issuerCn null: self-signed), valid until now + days. */
	public static X509Certificate cert(String cn, KeyPair subject, String issuerCn, PrivateKey issuerKey, boolean ca, int days) throws Exception {
		long now = System.currentTimeMillis(), day = 86_400_000L;
		V3TBSCertificateGenerator g = new V3TBSCertificateGenerator();
		// The same algorithm identifier goes both inside the TBS part and in the outer
		// certificate, because an X.509 parser requires the two to agree.
		AlgorithmIdentifier alg = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
		g.setSerialNumber(new ASN1Integer(BigInteger.valueOf(SERIAL.incrementAndGet())));
		g.setSignature(alg);
		g.setSubject(new X500Name("O=Teldenix Test,CN=" + cn));
		// With issuerCn null the issuer equals the subject, which makes the certificate
		// self-signed. Otherwise the issuer must match the signer's subject for chain building.
		g.setIssuer(new X500Name("O=Teldenix Test,CN=" + (issuerCn == null ? cn : issuerCn)));
		// Example: days 10 gives a validity from now minus 1 day to now plus 10 days. Days -1
		// gives a validity from now minus 2 days to now minus 1 day, so the window lies wholly in
		// the past and the start still precedes the end.
		g.setStartDate(new Time(new Date(now - day + Math.min(0, days) * day)));
		g.setEndDate(new Time(new Date(now + days * day)));
		g.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(subject.getPublic().getEncoded()));
		ExtensionsGenerator ext = new ExtensionsGenerator();
		// The basic constraints extension is marked critical. selfSigned passes true, so its
		// certificates can serve as trust anchors, while byCa leaves certificates as leaves.
		ext.addExtension(Extension.basicConstraints, true, new BasicConstraints(ca));
		ext.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1")));
		g.setExtensions(ext.generate());
		TBSCertificate tbs = g.generateTBSCertificate();
		Signature s = Signature.getInstance("SHA256withECDSA");
		// Without an issuer key, the subject's own private key signs the certificate.
		s.initSign(issuerKey == null ? subject.getPrivate() : issuerKey);
		s.update(tbs.getEncoded());
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(tbs);
		v.add(alg);
		v.add(new DERBitString(s.sign()));
		// An X.509 certificate is a SEQUENCE of the TBS part, the algorithm and the signature
		// bits. Parsing it back with CertificateFactory yields a standard JDK X509Certificate.
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(new DERSequence(v).getEncoded()));
	}

	public static X509Certificate selfSigned(String cn, KeyPair kp) throws Exception {
		// Self-signed certificates are CA certificates valid for 30 days.
		return cert(cn, kp, null, null, true, 30);
	}

	/** PKCS12 store with password "teldenix" holding a key entry "key" or, with kp null, the certificates as trusted entries. */
	public static KeyStore store(KeyPair kp, X509Certificate... certs) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		// A key store must be loaded, here as an empty one, before entries can be set.
		ks.load(null, PW);
		if (kp != null) {
			// certs is the chain with the leaf first, and the private key must belong to certs[0].
			ks.setKeyEntry("key", kp.getPrivate(), PW, certs);
		} else {
			for (int i = 0; i < certs.length; i++) {
				// Trusted entries get the aliases c0, c1 and so on. With no certs the store stays
				// empty.
				ks.setCertificateEntry("c" + i, certs[i]);
			}
		}
		return ks;
	}

	public static Path write(KeyStore ks, Path file, char[] pw) throws Exception {
		// Parent folders are created so callers can write into settings folders that do not exist
		// yet.
		Files.createDirectories(file.getParent());
		try (OutputStream out = Files.newOutputStream(file)) {
			ks.store(out, pw);
		}
		return file;
	}

	/**
	 * HTTPS server on 127.0.0.1 with the given key and chain; if clientCerts are given, it needs a
	 * client certificate among them. Its contexts are added by the caller; it is started.
	 */
	public static HttpsServer httpsServer(KeyPair kp, X509Certificate[] chain, X509Certificate... clientCerts) throws Exception {
		// The store holds a single key entry, so the SunX509 key manager always serves that key
		// and chain.
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
		kmf.init(store(kp, chain), PW);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(store(null, clientCerts));
		SSLContext ctx = SSLContext.getInstance("TLS");
		// Without client certificates, the empty store's trust managers are not used and the
		// context falls back to the default trust. The server requests no client authentication in
		// that case anyway.
		ctx.init(kmf.getKeyManagers(), clientCerts.length > 0 ? tmf.getTrustManagers() : null, null);
		// Port 0 lets the system choose a free port, which callers read from
		// getAddress().getPort().
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ctx) {
			@Override
			public void configure(HttpsParameters params) {
				SSLParameters p = ctx.getDefaultSSLParameters();
				// Requiring client authentication makes the handshake fail unless the client
				// presents a certificate from clientCerts.
				p.setNeedClientAuth(clientCerts.length > 0);
				params.setSSLParameters(p);
			}
		});
		server.start();
		return server;
	}
}

/*
 * Holds a discovered server's IP, port, SSL port and name, and converts it to and from the
 * bracketed text form sent over multicast. Equality and hashing use only IP and port, so two
 * entries that differ just in name or SSL port count as one server in a set.
 */
package de.teldenix.shared.multicast;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ServerAdr implements Comparable<ServerAdr> {

	@Nonnull
	private String ip;
	private final int port;
	@Nonnull
	private final String name;
	private final int sslport;

	private static final String ipH = "IP:";
	private static final String portH = "PORT:";
	private static final String nameH = "NAME:";
	private static final String sslportH = "SSLPORT:";

	public ServerAdr(@Nonnull String ip, int port, int sslport, @Nonnull String name) {
		this.ip = ip;
		this.port = port;
		this.name = name;
		this.sslport = sslport;
	}

	@Nonnull
	public String getIp() {
		return ip;
	}

	public void setIp(@Nonnull String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	@Nonnull
	public String getName() {
		return name;
	}

	@Override
	@Nonnull
	public String toString() {
		return "<" + ipH + ip + ";" + portH + port + ";" + nameH + name + ";" + sslportH + sslport + ">";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (ip == null ? 0 : ip.hashCode() * 1000 + port);
		return result;
	}

	@Nullable
	public static ServerAdr parseString(@Nonnull String str) {
		// Strings shorter than 24 characters are rejected before any parsing.
		if (str == null || str.length() < 24)
			return null;

		int startIndex = str.indexOf('<');
		int endIndex = str.indexOf('>');

		if (startIndex != -1 && (endIndex != -1 && startIndex <= endIndex)) {
			str = str.substring(startIndex + 1, endIndex);
			String elements[] = str.split(";");
			String ip = "";
			int port = 0;
			int sslport = 0;
			String name = "";
			try {
				for (String s : elements) {
					// Fields may come in any order, and a repeated key overwrites the earlier
					// value. A key with an empty value keeps its default.
					if (s.startsWith(ipH) && s.length() > ipH.length())
						ip = s.substring(ipH.length());
					if (s.startsWith(portH) && s.length() > portH.length())
						port = Integer.parseInt(s.substring(portH.length()));
					if (s.startsWith(nameH) && s.length() > nameH.length())
						name = s.substring(nameH.length());
					if (s.startsWith(sslportH) && s.length() > sslportH.length())
						sslport = Integer.parseInt(s.substring(sslportH.length()));
				}
			} catch (NumberFormatException e) {
				return null;
			}
			// An entry with no IP, or with a port of 0 or less, yields null. A missing SSL port
			// stays 0.
			if (ip.length() > 0 && port > 0)
				return new ServerAdr(ip, port, sslport, name);
		}
		return null;
	}

	@Override
	public int compareTo(@Nonnull ServerAdr o) {
		long myIp = Long.parseLong(ip.replace(".", ""));
		long oIP = Long.parseLong(o.ip.replace(".", ""));
		long r = myIp - oIP;
		r = r > 0 ? 1 : (r < 0 ? -1 : port - o.port);
		return r > 0 ? 1 : (r < 0 ? -1 : 0);
	}

	public int getSSLPort() {
		return sslport;
	}

	@Override
	public boolean equals(@Nullable Object obj) {
		if (obj instanceof ServerAdr) {
			ServerAdr adr = (ServerAdr) obj;
			return ip.equals(adr.ip) && port == adr.port;
		}
		return super.equals(obj);
	}

}

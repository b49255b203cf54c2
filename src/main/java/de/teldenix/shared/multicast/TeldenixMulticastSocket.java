/*
 * Runs server discovery on a local multicast group as a background thread. A client thread sends
 * one search message when it starts and stores each server announcement, putting the packet's
 * sender address in place of the announced IP. A server thread passes each search message to its
 * listener. Announcements go out through sendAdr. leaveGroup sends a shutdown message and ends the
 * receive loop once its pending receive returns. The address set is shared between the receiving
 * thread and callers, so each access to it locks on the set.
 */
package de.teldenix.shared.multicast;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TeldenixMulticastSocket extends Thread {

	private static final Logger LOG = LogManager.getLogger(TeldenixMulticastSocket.class);

	public static final String header = "[TELDENIX_4]";
	public static final String search = "_ServerSearch";
	public static final String serverAdr = "_SERVER_IP:";
	public static final String shutdown = "_SERVER_Shutdown";
	private boolean enabled;
	private final boolean isServer;

	@Nullable
	private MulticastSocket s;

	private static final int port = 8675;
	private static final String groupIP = "229.1.3.4";

	@Nonnull
	private final MulticastListener listner;

	@Nonnull
	private final Set<ServerAdr> adressen = new HashSet<>();

	public TeldenixMulticastSocket(@Nonnull MulticastListener listner, boolean isServer) {
		this.listner = listner;
		this.isServer = isServer;
		listner.setTeldenixMulticastSocket(this);
	}

	public void run() {
		InetAddress group = null;
		try {
			group = InetAddress.getByName(groupIP);
			s = new MulticastSocket(port);
			// A time-to-live of 1 keeps the packets on the local network segment.
			s.setTimeToLive(1);
			s.joinGroup(group);
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		byte[] buf = new byte[1024];
		DatagramPacket pack = new DatagramPacket(buf, buf.length);
		// enabled has to be true before searchServer runs, because searchServer sends nothing
		// otherwise.
		enabled = true;
		if (!isServer)
			searchServer();
		// If socket setup failed, s is null and the thread ends without receiving anything.
		if (s != null) {
			while (enabled) {

				try {
					s.receive(pack);
					String ip = pack.getAddress().getHostAddress();
					String msg = new String(pack.getData(), StandardCharsets.UTF_8);
					if (isServer && msg.startsWith(header + search)) {
						LOG.debug("receive a \"search server\" message from " + ip);
						listner.serverSearchAction();
					}

					if (!isServer && msg.startsWith(header + serverAdr)) {
						int index = (header + serverAdr).length();
						msg = msg.substring(index);
						ServerAdr addr = ServerAdr.parseString(msg);
						if (addr != null) {
							LOG.debug("receive a \"found server\" message from " + ip);
							// The stored entry carries the address the packet actually came from,
							// not the IP written in the announcement.
							addr.setIp(ip);
							synchronized (adressen) {
								adressen.add(addr);
							}
							listner.serverAdrReceive(addr);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			try {
				s.leaveGroup(InetAddress.getByName(groupIP));
				s.close();
			} catch (UnknownHostException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void leaveGroup() {
		enabled = false;
		sendText(header + shutdown);
	}

	private void sendText(@Nonnull String msg) {
		byte[] buf = new String(msg).getBytes();
		DatagramPacket pack;
		try {
			pack = new DatagramPacket(buf, buf.length, InetAddress.getByName(groupIP), port);
			if (s != null) {
				s.send(pack);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void sendAdr(@Nonnull ServerAdr adr) {
		if (enabled)
			sendText(header + serverAdr + adr);
	}

	public void searchServer() {
		if (enabled) {
			synchronized (adressen) {
				// Clearing the set before each search drops servers found by earlier searches.
				adressen.clear();
			}
			sendText(header + search);
		}
	}

	@Nonnull
	public List<ServerAdr> getServerAddressen() {
		synchronized (adressen) {
			// A copy is returned so callers can iterate without holding the lock.
			return new ArrayList<>(adressen);
		}
	}
}

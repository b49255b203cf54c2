package de.teldenix.shared.multicast;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Callback for TeldenixMulticastSocket; the socket registers itself here in its constructor.
 */
public abstract class MulticastListener {

	@Nullable
	protected TeldenixMulticastSocket teldenixMultisocket;

	public void setTeldenixMulticastSocket(@Nullable TeldenixMulticastSocket socket) {
		teldenixMultisocket = socket;
	}

	/**
	 * Called on the server side when a search message arrives.
	 */
	public abstract void serverSearchAction();

	/**
	 * Called on the client side for each parsed server reply, from the receiving thread.
	 */
	public abstract void serverAdrReceive(@Nonnull ServerAdr adr);

}

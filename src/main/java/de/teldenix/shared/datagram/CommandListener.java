/*
 * Callbacks that DatagramProzessCommunication runs for received commands; getState supplies the
 * text ending the lock reply, and shutdown does nothing unless overridden.
 */
package de.teldenix.shared.datagram;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CommandListener {

	void maximize();

	@Nonnull
	String getState();

	void sendProfiling();
	
	void sendBackup(final @Nullable String... args);
	
	void awsstExport(final @Nullable Date startDate, final @Nullable Date endDate, final @Nullable String password);

	void startThreadLogging();
	
	void stopThreadLogging();
	
	default void shutdown() {
		
	}
	

}

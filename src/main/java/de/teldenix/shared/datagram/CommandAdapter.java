/*
 * A CommandListener whose callbacks all do nothing and whose getState is an empty string, so a
 * subclass overrides only the commands it handles.
 */
package de.teldenix.shared.datagram;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CommandAdapter implements CommandListener {

	@Override
	public void maximize() {
	}

	public @Nonnull
	String getState() {
		return "";
	}

	@Override
	public void sendProfiling() {
	}

	@Override
	public void sendBackup(final @Nullable String... args) {
	}

	@Override
	public void awsstExport(final @Nullable Date startDate, final @Nullable Date endDate, final @Nullable String password) {
	}

	@Override
	public void startThreadLogging() {

	}

	@Override
	public void stopThreadLogging() {

	}

	

}

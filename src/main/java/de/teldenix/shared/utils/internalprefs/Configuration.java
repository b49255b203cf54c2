/*
 * Base for settings objects that save themselves as JSON text in InternalPreferences, under a key
 * the subclass supplies, or as JSON bytes. Static helpers turn such stored text or a JSON file
 * back into an object of a given class. All conversion goes through JSonUtils, and @JsonIgnore
 * keeps getPreferenceName out of the JSON written for a subclass's fields.
 */
package de.teldenix.shared.utils.internalprefs;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.teldenix.shared.utils.JSonUtils;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Configuration {
	private static final Logger LOG = LogManager.getLogger(Configuration.class);

	@JsonIgnore
	protected abstract @Nonnull String getPreferenceName();

	@JsonIgnore
	public void saveConfigurationToDefaultPreference() {
		saveConfigurationToPreference(getPreferenceName());
	}

	public void saveConfigurationToPreference(final @Nonnull String preferenceName) {
		// Passes false, so the value only changes in memory and reaches disk at the next store(),
		// such as the minute timer or shutdown. A null JSON string leaves the stored value
		// untouched.
		InternalPreferences.setPref(preferenceName, toJSonString(), false);
	}

	@JsonIgnore
	public @Nullable String toJSonString() {
		return toJSonString(false);
	}

	@JsonIgnore
	public @Nullable String toJSonString(final boolean pretty) {
		return JSonUtils.createJSonString(this, pretty);
	}

	@JsonIgnore
	public @Nullable byte[] toByteArray() {
		return toByteArray(false);
	}

	@JsonIgnore
	public @Nullable byte[] toByteArray(final boolean pretty) {
		return JSonUtils.createJSonFileAsByteArrayFromObject(this, pretty, false);
	}

	@JsonIgnore
	public static <T> @Nullable T loadConfiguration(final @Nonnull String internalPrefName,
			final @Nonnull Class<T> clazz) {
		final String jsonString = InternalPreferences.getPref(internalPrefName);

		final T t = JSonUtils.restoreObjectFromUFT8JSONString(jsonString, clazz);
		// A null result is logged with the input text and returned as is, so callers must check
		// for null.
		if (null == t) {
			LOG.error(String.format("Couldn't create Object from JSON-String [%s].", jsonString));
		}
		return t;
	}

	@JsonIgnore
	public static <T> @Nullable T restoreFromJSonFile(final @Nonnull Path cfgFile, final @Nonnull Class<T> clazz) {
		T t = null;

		// A null path, a missing file or a directory gives null with only a debug log.
		if (null != cfgFile && Files.exists(cfgFile) && !Files.isDirectory(cfgFile)) {

			t = JSonUtils.restoreObjectFromJSonFile(cfgFile, clazz, false);

			if (null == t) {
				LOG.error(String.format("Couldn't create Object from JSON-File [%s].", cfgFile));
			}
		}
		else {
			LOG.debug(String.format("Couldn't load configuration file [%s]", cfgFile));
		}

		return t;
	}
}

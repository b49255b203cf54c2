/*
 * Holds one import directory as an absolute path string under the JSON key "path", and converts it
 * to and from java.nio Path objects. Instances come from the inherited preference store through
 * loadConfiguration, from a JSON string, or from a JSON file. The preference-store and file
 * loaders fall back to an empty instance when the superclass returns null, so callers get an
 * object whose getPath may still be null. setPath stores the absolute form of a Path, and getPath
 * rebuilds a Path from that string on each call.
 */
package de.teldenix.shared.testserver;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.teldenix.shared.utils.JSonUtils;
import de.teldenix.shared.utils.internalprefs.Configuration;

import java.nio.file.Path;
import java.nio.file.Paths;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Unknown keys are ignored, so stored JSON with extra properties still deserializes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OndasysQuestionaryImportDirectoryConfiguration extends Configuration {
	private static final Logger LOG = LogManager.getLogger(OndasysQuestionaryImportDirectoryConfiguration.class);

	@JsonProperty(value = "path")
	private @Nullable String absolutePath;

	public OndasysQuestionaryImportDirectoryConfiguration() {
	}

	public OndasysQuestionaryImportDirectoryConfiguration(final @Nullable Path path) {
		setPath(path);
	}

	public @Nullable String getAbsolutePath() {
		return absolutePath;
	}

	public void setAbsolutePath(final @Nullable String absolutePath) {
		this.absolutePath = absolutePath;
	}

	/**
	 * A null argument is ignored and does not clear the stored value, so setPath(null) keeps the
	 * previous directory.
	 */
	public void setPath(final @Nullable Path path) {
		if (null != path)
			absolutePath = path.toAbsolutePath().toString();
	}


	/**
	 * isNoneEmpty skips both null and "", which return null without logging. A string the file
	 * system rejects, such as one with illegal characters, makes Paths.get throw; the error is
	 * logged and null is returned.
	 */
	public @Nullable Path getPath() {
		Path path = null;
		if (StringUtils.isNoneEmpty(absolutePath))
			try {
				path = Paths.get(absolutePath);
			} catch (final Exception e) {
				LOG.error(String.format("Couldn't restore path object from [ %s ].",absolutePath));
				LOG.error(e.getMessage());
			}
		return path;
	}

	@Override
    protected @Nonnull String getPreferenceName() {
        // This is the same literal key that the static loadConfiguration passes to the superclass.
        return "ondasys_qstry_import_dir";
    }

	@JsonIgnore
	public static @Nullable OndasysQuestionaryImportDirectoryConfiguration restoreFromJSonString(final @Nonnull String json) {
		return JSonUtils.restoreObjectFromUFT8JSONString(json, OndasysQuestionaryImportDirectoryConfiguration.class);
	}

	@JsonIgnore
	public static @Nonnull OndasysQuestionaryImportDirectoryConfiguration loadConfiguration() {
		OndasysQuestionaryImportDirectoryConfiguration config = Configuration.loadConfiguration("ondasys_qstry_import_dir", OndasysQuestionaryImportDirectoryConfiguration.class);
		if(null == config){
			config = new OndasysQuestionaryImportDirectoryConfiguration();
			LOG.debug(String.format("Load default configuration [%s].", config));
		}
		return config;
	}

	@JsonIgnore
	public static @Nonnull OndasysQuestionaryImportDirectoryConfiguration restoreFromJSonFile(final @Nonnull Path cfgFile) {
		OndasysQuestionaryImportDirectoryConfiguration config = Configuration.restoreFromJSonFile(cfgFile, OndasysQuestionaryImportDirectoryConfiguration.class);
		if(null == config){
			config = new OndasysQuestionaryImportDirectoryConfiguration();
			LOG.debug(String.format("Load default configuration [%s].", config));
		}
		return config;
	}

}

/*
 * Removes from a properties-style text file each line whose text before the first "=" is one of
 * the given keys. The file is rewritten only when a line was dropped, and read or write errors are
 * logged, not thrown.
 */
package de.teldenix.shared.utils.internalSetting;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Tools for handling the teldenix settings
 * 
 */
public class InternalSettingUtils {
	private static final Logger LOG = LogManager.getLogger(InternalSettingUtils.class);

	/**
	 * Delete the given deprecated properties from the given properties-file.
	 * 
	 * @param propertiesFile
	 * @param deprecatedPropertiesToRemove
	 */
	public static void deleteDeprecatedProperties(final @Nonnull File propertiesFile,
			final @Nonnull Set<String> deprecatedPropertiesToRemove) {

		BufferedReader reader;
		try {
			reader = new BufferedReader(new FileReader(propertiesFile));

			final StringBuilder stringBuilder = new StringBuilder();
			String currentLine;
			boolean deletedKey = false;
			while ((currentLine = reader.readLine()) != null) {
				// A line counts only when something follows the "=". With key "old", "old=1" is
				// dropped, but "old=" splits into one element and stays. The match is exact, so
				// "old =1" also stays.
				final String[] split = currentLine.split("=");
				if (split.length > 1 && deprecatedPropertiesToRemove.contains(split[0])) {
					deletedKey = true;
					continue;
				}
				// Kept lines are rejoined with the platform line separator, so a rewrite may
				// change the file's line endings.
				stringBuilder.append(currentLine).append(System.lineSeparator());
			}
			reader.close();
			if (deletedKey) {
				final BufferedWriter writer = new BufferedWriter(new FileWriter(propertiesFile));
				writer.write(stringBuilder.toString());
				writer.close();
			}
		}
		catch (final IOException e) {
			LOG.error(e.getMessage(), e);
		}
	}

}

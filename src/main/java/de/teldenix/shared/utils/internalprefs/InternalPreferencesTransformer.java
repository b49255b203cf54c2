/*
 * Hook that initSettingsFile runs, in order, over the loaded properties before storing them.
 */
package de.teldenix.shared.utils.internalprefs;

import java.util.Properties;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface InternalPreferencesTransformer {
	void transform(final @Nonnull Properties prop);
}

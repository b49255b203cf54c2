/*
 * Describes one setting: the key it is stored under and an optional default value.
 */
package de.teldenix.shared.settings;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ExtSettingEnumInterface {
    @Nonnull
    public String getKey();

    @Nullable
    public String getDefaultValue();
}

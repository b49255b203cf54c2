/*
 * Loads named settings from a UTF-8 properties file into one map shared by every instance, then
 * gives each key that is still absent its default, and serves the values as strings, booleans or
 * integers. All loading happens in the constructor, so the getters only see what it stored. A
 * missing file, or one that fails to load, leaves only defaults; the error is logged, not thrown.
 */
package de.teldenix.shared.settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExtSettings {
    private static final Logger LOG = LogManager.getLogger(ExtSettings.class);
    /**
     * Static, so every instance reads and writes the same map; a key stored by an earlier instance
     * stays and is not replaced by a later default.
     */
    @Nonnull
    private static final HashMap<String, String> settings = new HashMap<>();

    public ExtSettings(@Nonnull String settingsFileName, @Nonnull ExtSettingEnumInterface[] enumValues) {
        readProperties(settingsFileName, enumValues);
    }

    private void readProperties(String settingsFileName, ExtSettingEnumInterface[] enumValues) {
        LOG.info("reading settings from " + settingsFileName);
        File propFile = new File(settingsFileName);
        if (propFile.exists()) {
            Properties properties = new Properties();
            try (InputStreamReader is = new InputStreamReader(new FileInputStream(propFile), StandardCharsets.UTF_8)) {
                properties.load(is);
                for (ExtSettingEnumInterface setting : enumValues) {
                    String value = properties.getProperty(setting.getKey());
                    if (value != null) {
                        settings.put(setting.getKey(), value);
                    }
                }
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
            }
        }
        // Runs even when the file is absent or failed to load; containsKey keeps file values, and
        // a null default is still stored as a present key.
        for (ExtSettingEnumInterface setting : enumValues) {
            if (!settings.containsKey(setting.getKey())) {
                settings.put(setting.getKey(), setting.getDefaultValue());
            }
        }
    }

    @Nullable
    public String getStringSetting(@Nonnull ExtSettingEnumInterface setting) {
        return settings.get(setting.getKey());
    }

    @Nullable
    public Boolean getBooleanSetting(@Nonnull ExtSettingEnumInterface setting) {
        String value = settings.get(setting.getKey());
        Boolean booleanValue = null;
        if (value != null) {
            // Boolean.valueOf yields true only for "true" in any letter case; "yes" or "1" yield
            // false, not null.
            booleanValue = Boolean.valueOf(value);
        }
        return booleanValue;
    }

    @Nullable
    public Integer getIntegerSetting(@Nonnull ExtSettingEnumInterface setting) {
        String value = settings.get(setting.getKey());
        Integer integerValue = null;
        if (value != null) {
            try {
                // Properties.load strips only leading whitespace, so a value such as "42 " with a
                // trailing space fails to parse and gives null.
                integerValue = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // not a number, null is returned
            }
        }
        return integerValue;
    }
}

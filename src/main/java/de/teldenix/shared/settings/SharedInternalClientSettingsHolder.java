/*
 * Keeps one lazily created shared instance that holds an EauVersion and an ERezeptVersion, each
 * set from a string taken from properties. Each setter parses by exact, case-sensitive constant
 * name. On an unknown name it logs and keeps the earlier value, so a getter returns null until a
 * valid name has been set.
 */
package de.teldenix.shared.settings;

import de.teldenix.shared.ti.eau.EauVersion;
import de.teldenix.shared.ti.erp.ERezeptVersion;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SharedInternalClientSettingsHolder {
    private static final Logger LOG = LogManager.getLogger(SharedInternalClientSettingsHolder.class);
    @Nullable
    private static SharedInternalClientSettingsHolder instance;
    @Nullable
    private EauVersion eAUVersion;
    @Nullable
    private ERezeptVersion eRezeptVersion;

    @Nonnull
    public static SharedInternalClientSettingsHolder getInstance() {
        // Created on the first call; every later call returns the same object.
        if (instance == null) {
            instance = new SharedInternalClientSettingsHolder();
        }
        return instance;
    }

    @Nullable
    public EauVersion getEAUVersion() {
        return eAUVersion;
    }

    public void setEAUVersionAsString(@Nonnull String eAUVersion) {
        try {
            this.eAUVersion = EauVersion.valueOf(eAUVersion);
        } catch (IllegalArgumentException e) {
            LOG.error("'eAUVersion' string {} from properties couldn't be parsed to EauVersion", eAUVersion);
        }
    }

    @Nullable
    public ERezeptVersion getERezeptVersion() {
        return eRezeptVersion;
    }

    public void setERezeptVersionAsString(@Nonnull String eRezeptVersion) {
        try {
            // A null string is not caught here, because Enum.valueOf throws NullPointerException
            // for it rather than IllegalArgumentException.
            this.eRezeptVersion = ERezeptVersion.valueOf(eRezeptVersion);
        } catch (IllegalArgumentException e) {
            LOG.error("'eRezeptVersion' string {} from properties couldn't be parsed to ERezeptVersion", eRezeptVersion);
        }
    }
}

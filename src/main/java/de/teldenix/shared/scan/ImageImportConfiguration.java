/*
 * Holds the settings for automatically importing scanned files from a source directory: an on
 * flag, source and move directory strings, a delete flag, a reaction delay and a list of file
 * extensions, read and written as JSON through Jackson and the Configuration base class. Static
 * loaders build an instance from a JSON string, a JSON file or a stored preference, and the
 * preference and file loaders fall back to an off, non-deleting default. Validity is computed
 * lazily: isValid runs checkConfiguration once and caches the outcome in the state field, and
 * revalidate clears that cache to force a new check. The check also rewrites the move directory,
 * reaction delay and extension list in place. Equality, hashing and the text form cover on, src,
 * mov, del and rdt only.
 */
package de.teldenix.shared.scan;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import de.teldenix.shared.utils.JSonUtils;
import de.teldenix.shared.utils.internalprefs.Configuration;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Unknown JSON keys are skipped when reading instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImageImportConfiguration extends Configuration {
    /**
     * Cache for isValid; NOT_VERIFIED means checkConfiguration has not run since construction or
     * since the last revalidate.
     */
    private enum ConfigurationState {
        NOT_VERIFIED, INVALID, VALID
    }

    private static final Logger LOG = LogManager.getLogger(ImageImportConfiguration.class);

    @SuppressWarnings("nls")
    public static final String CFG_FILE_NAME = "auto_import.cfg";

    /**
     * Used when fxt is null or empty. Arrays.asList gives a fixed-size list and instances hold
     * this same list by reference, so adding to the list returned by getFxt throws
     * UnsupportedOperationException until another list is set.
     */
    @SuppressWarnings("nls")
    @Nonnull
    private final static List<String> DEFAULT_FILE_EXTENSIONS = Arrays.asList("pdf");

    /**
     * Inclusive bounds for rdt, enforced in checkConfiguration: 5 and 1800 are kept, while 4 or
     * 1801 are replaced by the default 30.
     */
    @SuppressWarnings("nls")
    public final static int DELAY_MIN_AUTO_ASS_IMPORT = 5;
    @SuppressWarnings("nls")
    public final static int DELAY_DEFAULT_AUTO_ASS_IMPORT = 30;
    @SuppressWarnings("nls")
    public final static int DELAY_MAX_AUTO_ASS_IMPORT = 1800;

    // ------------------------------------------------------------------------

    @SuppressWarnings("nls")
    private boolean on;
    @SuppressWarnings("nls")
    @Nullable
    private String src;
    @SuppressWarnings("nls")
    @Nullable
    private String mov;
    @SuppressWarnings("nls")
    private boolean del;
    @SuppressWarnings("nls")
    @Nullable
    private Integer rdt;
    @SuppressWarnings("nls")
    @Nullable
    private List<String> fxt;
    /**
     * Not serialized, so a deserialized instance gets its state from the constructor and starts as
     * NOT_VERIFIED.
     */
    @JsonIgnore
    @Nonnull
    private ConfigurationState state;

    // -------------------------------------------------------------------------------

    public ImageImportConfiguration() {
        // Jackson uses this constructor when reading JSON; the result is off and does not delete.
        this(false, false);
    }

    public ImageImportConfiguration(boolean on, boolean del) {
        super();
        this.on = on;
        this.del = del;
        // fxt starts with the shared default list, while src, mov and rdt stay null until set.
        this.setFxt(DEFAULT_FILE_EXTENSIONS);
        this.state = ConfigurationState.NOT_VERIFIED;
    }

    // -------------------------------------------------------------------------------

    @JsonIgnore
    @Nonnull
    public static ImageImportConfiguration newInstanceIsOffAndNotDelete() {
        return new ImageImportConfiguration(false, false);
    }

    @JsonIgnore
    @Nonnull
    public static ImageImportConfiguration newInstanceIsOnAndNotDelete() {
        return new ImageImportConfiguration(true, false);
    }

    // -------------------------------------------------------------------------------

    public boolean isOn() {
        return on;
    }

    /**
     * Setters leave state untouched, so a cached VALID or INVALID result remains until revalidate
     * is called.
     */
    public void setOn(boolean on) {
        this.on = on;
    }

    @Nullable
    public String getSrc() {
        return src;
    }

    public void setSrc(@Nullable String src) {
        this.src = src;
    }

    @Nullable
    public String getMov() {
        return mov;
    }

    public void setMov(@Nullable String mov) {
        this.mov = mov;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    @Nullable
    public Integer getRdt() {
        return rdt;
    }

    public void setRdt(@Nullable Integer rdt) {
        this.rdt = rdt;
    }

    @Nullable
    public List<String> getFxt() {
        return fxt;
    }

    public void setFxt(@Nullable List<String> fxt) {
        this.fxt = fxt;
    }

    // -------------------------------------------------------------------------------

    @JsonIgnore
    public boolean hasSource() {
        // Null, empty and whitespace-only strings all count as no source.
        return StringUtils.isNotBlank(this.getSrc());
    }

    @JsonIgnore
    public boolean hasMoveDir() {
        return StringUtils.isNotBlank(this.getMov());
    }

    @JsonIgnore
    public boolean hasReactionDelay() {
        // Only tests for null; the allowed range is enforced in checkConfiguration, not here.
        return null != this.getRdt();
    }

    @JsonIgnore
    public void setReactionDelay2Default() {
        // 30 is the same value as DELAY_DEFAULT_AUTO_ASS_IMPORT.
        this.setRdt(30);
    }

    @JsonIgnore
    @Nullable
    public Path getSrcAsPath() {
        // Stays null when src is blank or when Paths.get rejects the string, for example with
        // InvalidPathException; the exception is logged as an error.
        Path srcPath = null;
        if (this.hasSource()) {
            try {
                srcPath = Paths.get(this.getSrc());
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
            }
        }
        return srcPath;
    }

    @JsonIgnore
    @Nullable
    public Path getMovAsPath() {
        // Same contract as getSrcAsPath, applied to mov.
        Path movePath = null;
        if (this.hasMoveDir()) {
            try {
                movePath = Paths.get(this.getMov());
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
            }
        }
        return movePath;
    }

    // -------------------------------------------------------------------------------

    @JsonIgnore
    @SuppressWarnings("nls")
    @Nullable
    public static ImageImportConfiguration restoreFromJSonString(@Nonnull String json) {
        ImageImportConfiguration result = null;
        // Returns null when parsing fails; unlike the loaders below, no default is substituted, so
        // callers must handle null.
        result = JSonUtils.restoreObjectFromUFT8JSONString(json, ImageImportConfiguration.class);
        if (null == result) {
            LOG.error(String.format("Couldn't create Object from JSON-String [%s].\nWill load default configuration.",
                    json));
        }
        return result;
    }

    @JsonIgnore
    @Nullable
    @SuppressWarnings("nls")
    public static ImageImportConfiguration restoreFromJSonFile(@Nonnull Path cfgFile) {
        ImageImportConfiguration result = null;
        // Same contract as restoreFromJSonString: a failure is only logged and null is returned.
        result = JSonUtils.restoreObjectFromJSonFile(cfgFile, ImageImportConfiguration.class, false);
        if (null == result) {
            LOG.error(String.format("Couldn't create Object from JSON-File [%s].\nWill load default configuration.",
                    cfgFile));
        }
        return result;
    }

    @SuppressWarnings("nls")
    @Nonnull
    @Override
    protected String getPreferenceName() {
        // Fixed name this class supplies to the Configuration base class through the overridden
        // hook.
        return "image_import_auto";
    }

    @JsonIgnore
    @Nullable
    public static ImageImportConfiguration loadConfigurationFromPreference(@Nonnull String imageImportPref) {
        // On failure builds the off, non-deleting default and writes it back under the same
        // preference key, so this method never returns null and a later load finds a stored value.
        ImageImportConfiguration config = Configuration.loadConfiguration(imageImportPref,
                ImageImportConfiguration.class);
        if (null == config) {
            config = ImageImportConfiguration.newInstanceIsOffAndNotDelete();
            LOG.debug(String.format("Load and save default configuration [%s].", config));
            config.saveConfigurationToPreference(imageImportPref);
        }
        return config;
    }

    @JsonIgnore
    @Nullable
    public static ImageImportConfiguration loadConfigurationFromFile(@Nonnull Path cfgFile) {
        // Uses the base class's two-argument reader, not the one-argument restoreFromJSonFile of
        // this class; on failure the default is returned but, unlike the preference path, nothing
        // is saved.
        ImageImportConfiguration config = Configuration.restoreFromJSonFile(cfgFile,
                ImageImportConfiguration.class);
        if (null == config) {
            config = ImageImportConfiguration.newInstanceIsOffAndNotDelete();
            LOG.debug(String.format("Load default configuration [%s].", config));
        }
        return config;
    }

    /**
     * JsonIgnore matters here because Jackson would otherwise treat isValid as a boolean property
     * named valid, and serializing would then run checkConfiguration, which changes fields.
     */
    @JsonIgnore
    @SuppressWarnings("nls")
    public boolean isValid() {
        boolean valid = false;
        switch (this.state) {
        case VALID:
            valid = true;
            break;
        case NOT_VERIFIED:
            // First call after construction or revalidate: run the full check, which may also
            // rewrite mov, rdt and fxt, then cache the outcome.
            final boolean cfgOk = this.checkConfiguration();
            if (cfgOk) {
                this.state = ConfigurationState.VALID;
                valid = true;
            } else {
                this.state = ConfigurationState.INVALID;
                valid = false;
            }
            break;
        // Stays false until revalidate is called, even if the directories become usable later.
        case INVALID:
            break;
        default:
            LOG.debug(String.format("Unknow configuration state [%s].", this.state));
            break;
        }
        return valid;
    }

    @JsonIgnore
    public boolean revalidate() {
        // Discards the cached result so the check runs again, for example after setters were used
        // or directories on disk changed; that check may rewrite fields again.
        this.state = ConfigurationState.NOT_VERIFIED;
        return this.isValid();
    }

    /**************************************************************************
     * Check configuration. Configuration is valid if all used directories are
     * accessible.
     **************************************************************************/
    @JsonIgnore
    @SuppressWarnings("nls")
    private boolean checkConfiguration() {
        // Decides validity and also changes fields: mov is cleared when del is set, a missing or
        // out-of-range reaction delay and a null or empty extension list are replaced by the
        // defaults.
        LOG.debug("Auto image import configuration analyse ... ");
        // The on flag is only logged; validity does not depend on it, so an off configuration can
        // still report valid.
        if (this.isOn()) {
            LOG.debug("Auto image import is on!");
            // nothing to do
        }

        boolean movWriteable;
        final String srcPath = this.getSrc();
        boolean srcWriteable = false;
        if (StringUtils.isNotBlank(srcPath)) {
            LOG.debug(String.format("Source path is %s.", srcPath));
            // Requires an existing, writable directory; a writable regular file gives false.
            srcWriteable = ImageImportConfiguration.checkWriteableAccess(srcPath);
            if (!srcWriteable) {
                LOG.debug(String.format("Source path (%s) can't be written by TELDENIX.", srcPath));
            }
        } else {
            LOG.debug("Source path is empty.");
        }

        // ----------------------------------------------------

        final String movPath = this.getMov();
        movWriteable = false;
        if (StringUtils.isNotBlank(movPath)) {
            LOG.debug(String.format("Move path is %s.", movPath));
            movWriteable = ImageImportConfiguration.checkWriteableAccess(movPath);
            if (!movWriteable) {
                LOG.debug(String.format("Move path (%s) can't be written by TELDENIX.", movPath));
            }
            // The parent test runs only when src passed its own check; otherwise the configuration
            // is invalid anyway.
            if (srcWriteable && (null != srcPath)) {
                // This compares whole path elements; for example mov "/scan" and src "/scan/in"
                // make the move target unusable.
                if (Paths.get(srcPath).startsWith(Paths.get(movPath))) {
                    movWriteable = false;
                    LOG.debug("Move direcory is a parent of source directory ==> NOT ALLOWED.");
                }
            }
        } else {
            LOG.debug("Move path is empty.");
        }

        // ----------------------------------------------------

        boolean movDirOk = true;
        // With del set the move directory plays no part, so movDirOk stays true whatever mov held.
        if (this.isDel()) {
            LOG.debug("Imported documents will be deleted.");
            this.setMov(null);
        } else {
            movDirOk = movWriteable;
            if (movDirOk) {
                LOG.debug(String.format("Imported documents will be moved to %s directory.", movPath));
            } else {
                LOG.debug(String.format("Move to directory %s is not allowed.", movPath));
            }
        }

        // ----------------------------------------------------

        if ((null == this.getRdt()) || (DELAY_MIN_AUTO_ASS_IMPORT > this.getRdt())
                || (this.getRdt() > DELAY_MAX_AUTO_ASS_IMPORT)) {
            // Null is tested first, so the range comparisons never unbox a null rdt.
            LOG.debug(String.format("Given reaction delay [%d] is incorrect, will set to default [%d].", this.getRdt(),
                    DELAY_DEFAULT_AUTO_ASS_IMPORT));
            this.setReactionDelay2Default();
        } else {
            LOG.debug(String.format("Reaction delay is [%d].", this.getRdt()));
        }

        // ----------------------------------------------------

        if ((null == this.getFxt()) || this.getFxt().isEmpty()) {
            LOG.debug(
                    String.format("File extensions is not set. Use default one: %s.", DEFAULT_FILE_EXTENSIONS));
            // An empty list is replaced as well, so when the check finishes fxt holds at least one
            // extension.
            this.setFxt(DEFAULT_FILE_EXTENSIONS);
        } else {
            LOG.debug(String.format("File extensions found: %s.", this.getFxt()));
        }
        // ----------------------------------------------------
        final boolean configOK = srcWriteable && movDirOk;
        // Example: src /scan/in and mov /scan both writable with del false gives movWriteable
        // false and a result of false; with del true, mov is cleared and the result is true.
        if (configOK) {
            LOG.debug("Configuration is OK!");
        } else {
            LOG.debug("Configuration is incorrect. Please change property and try again.");
        }
        return configOK;
    }

    /**
     * Check whether 'pathAsString' is a directory and TELDENIX can write in it.
     */
    @JsonIgnore
    public static boolean checkWriteableAccess(@Nonnull String pathAsString) {
        // Any exception from Paths.get or the Files checks is logged and yields false instead of
        // propagating.
        boolean writeable = false;
        try {
            final Path path = Paths.get(pathAsString);
            writeable = Files.isDirectory(path) && Files.isWritable(path);
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }
        return writeable;
    }

    // ------------------------------------------------------------------------

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode uses; fxt and state are left out, matching
        // equals.
        result = prime * result + (this.del ? 1231 : 1237);
        result = prime * result + ((this.mov == null) ? 0 : this.mov.hashCode());
        result = prime * result + (this.on ? 1231 : 1237);
        result = prime * result + ((this.rdt == null) ? 0 : this.rdt.hashCode());
        result = prime * result + ((this.src == null) ? 0 : this.src.hashCode());
        return result;
    }

    @SuppressWarnings("nls")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so an instance of a subclass is never equal to an instance of this
        // class.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final ImageImportConfiguration other = (ImageImportConfiguration) obj;
        if (this.del != other.del) {
            return false;
        }
        if (this.mov == null) {
            if (other.mov != null) {
                return false;
            }
        } else if (!this.mov.equals(other.mov)) {
            return false;
        }
        if (this.on != other.on) {
            return false;
        }
        if (this.rdt == null) {
            if (other.rdt != null) {
                return false;
            }
        } else if (!this.rdt.equals(other.rdt)) {
            return false;
        }
        if (this.src == null) {
            if (other.src != null) {
                return false;
            }
        } else if (!this.src.equals(other.src)) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("nls")
    @Override
    public String toString() {
        // fxt and state are omitted from the text form.
        return "ImageImportConfiguration [on=" + on + ", src=" + src + ", mov=" + mov + ", del=" + del + ", rdt="
                + rdt + "]";
    }

}

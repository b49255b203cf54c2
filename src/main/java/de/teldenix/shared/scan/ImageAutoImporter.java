/*
 * Watches a scan source directory and runs an ImageImporter once new files have stopped arriving
 * for a configured delay. The public entry points load a configuration from a preference key or a
 * server file. When it is switched on they call restart, which shuts down any previous run and
 * builds a polling FileAlterationMonitor on the source directory plus a Timer. Each file creation
 * cancels the pending import task and schedules a fresh one, so a burst of scans leads to a single
 * import. The import runs on the Timer thread with monitoring paused, and all of this shares the
 * state of the single INSTANCE.
 */
package de.teldenix.shared.scan;

import de.teldenix.shared.SharedDirs;
import de.teldenix.shared.collections.CollectionUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.io.monitor.FileAlterationListenerAdaptor;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Enum singleton supporting automatic import of scanned documents.
 *
 */
public enum ImageAutoImporter {

    INSTANCE;

    private final static Logger LOG = LogManager.getLogger(ImageAutoImporter.class);

    @Nullable
    private ImageImportConfiguration config;
    @Nullable
    private ImageImporter imageImporter;

    private static final long POLLING_INTERVAL = 250;

    @Nullable
    private FileAlterationMonitor monitor;

    /**
     * Lets startMonitor and stopMonitor skip a second start or stop of the monitor.
     */
    private boolean monitorStarted;
    @Nullable
    private Timer imgImportTimer;
    @Nullable
    private TimerTask imgImportTask;

    /** ---------- starting & stopping ------------------------------------- */
    private void restart(@Nonnull final ImageImportConfiguration config, @Nonnull final ImageImporter imageImporter) {
        // A cancelled Timer cannot schedule again, so a new Timer is created below. If the
        // configuration is invalid or has no source path, the importer stays stopped, though
        // config is still kept.
        shutdown();

        this.config = config;
        this.imageImporter = imageImporter;
        if (null != this.imageImporter) {
            if (config.isValid() && config.getSrcAsPath() != null) {

                imgImportTimer = new Timer();
                // The error subdirectory of the source and, when a move directory is configured,
                // that directory are collected and handed to the observer's file filter.
                final Set<File> excludeDirs = CollectionUtils.setOfNullable(config.getSrcAsPath()
                        .resolve(ImageImporter.ERROR_DIR).toFile());

                if (config.hasMoveDir() && (config.getMovAsPath() != null)) {
                    excludeDirs.add(config.getMovAsPath().toFile());
                }

                final FileAlterationObserver observer = new FileAlterationObserver(config.getSrcAsPath().toFile(),
                        new ImageImportFileFilter(excludeDirs));
                monitor = new FileAlterationMonitor(POLLING_INTERVAL);

                // Only file creations are reported. Each one restarts the delay through
                // resetTimer, so the import begins only after the source directory has been quiet
                // for the configured seconds.
                observer.addListener(new FileAlterationListenerAdaptor() {

                    @Override
                    public void onFileCreate(final File file) {
                        LOG.debug(String.format(
                                "File chages [%s], will start import in [%d] seconds .",
                                file,
                                INSTANCE.config != null ? INSTANCE.config.getRdt() : Integer.valueOf(0)));

                        resetTimer();
                    }
                });

                monitor.addObserver(observer);

                startMonitor();

                // Scheduling once right after start means an import run takes place after the
                // delay even if no new file appears.
                resetTimer();
            }
        } else {
            LOG.debug("ImageImporter-Algorithm is NULL ==> auto image importer will be not start.");
        }
    }

    /**
     * Restart or start fresh the auto importer of scanned images with the given
     * configuration which stored internal under specific preference key.
     *
     * @param imageImporSettingPref
     *            internal preference key
     */
    public synchronized void restartFromSettingPref(@Nonnull final String imageImporSettingPref,
            @Nonnull final ImageImporter imageImporter) {
        LOG.debug(String.format(
                "Start configuration of image auto importer from internal setting preference [%s].",
                imageImporSettingPref));

        final ImageImportConfiguration autoImportConfig = ImageImportConfiguration
                .loadConfigurationFromPreference(imageImporSettingPref);

        // A null or disabled configuration returns without calling restart, which leaves any
        // monitor and timer already running as they were.
        if (null != autoImportConfig) {
            if (autoImportConfig.isOn()) {
                restart(autoImportConfig, imageImporter);
            } else {
                LOG.debug("Auto import of scanned documents is disabled. Don't initiate image directory observation.");
            }
        } else {
            LOG.error("Unable to load configuration for auto image import.");
        }
    }

    /**
     * Restart or start the auto importer of scanned images with the given
     * configuration data which are supposed to store locally.
     */
    public synchronized void restart4Server(@Nonnull final ImageImporter imageImporter, final boolean isWebservice) {

        final Path cfgFile = Paths.get(SharedDirs.getHomeDir()).resolve("TeldenixServer").resolve("auto_import.cfg");
        LOG.debug(String.format("Start configuration of image auto importer from file [%s].", cfgFile));
        restartFromFile(cfgFile, imageImporter, isWebservice);
    }

    private void restartFromFile(@Nonnull final Path cfgFile, @Nonnull final ImageImporter imageImporter,
            final boolean isWebservice) {

        LOG.debug("Start configuration of image auto importer from server.");
        // Without the webservice flag nothing is loaded and any existing run is left untouched.
        if (isWebservice) {

            checkFileForWrongQuotationMarks(cfgFile);
            final ImageImportConfiguration autoImportConfig = ImageImportConfiguration.loadConfigurationFromFile(
                    cfgFile);

            if (null != autoImportConfig) {
                if (autoImportConfig.isOn()) {
                    restart(autoImportConfig, imageImporter);
                } else {
                    LOG.debug("Auto import of scanned documents is disabled. Don't initiate image directory observation.");
                }
            } else {
                LOG.error(
                        "Unable to load configuration for auto image import. ==> auto image importer will be not start.");
            }
        } else {
            LOG.debug("This operation was designed for server only ==> auto image importer will be not start.");
        }
    }

    /**
     * Replaces each U+201C character in the file with an ASCII double quote and rewrites the file
     * in place before it is loaded. Empty files and files without that character are left as they
     * are. A read or write failure is only logged, so loading still goes ahead.
     */
    private void checkFileForWrongQuotationMarks(@Nonnull final Path cfgFile) {
        try {
            String input = Files.readString(cfgFile);
            if (!StringUtils.isNotEmpty(input)) {
                return;
            }
            if (input.contains("\u201c")) {
                String output = input.replaceAll("\u201c", "\"");
                Files.writeString(cfgFile, output);
            }
        } catch (IOException e) {
            LOG.debug("Unable to fix wrong quotation marks in auto_import.cfg");
        }
    }

    /**
     * Stop monitoring.
     */
    private synchronized void stopMonitor() {
        try {
            if (monitorStarted) {
                if (monitor != null) {
                    monitor.stop();
                }
                monitorStarted = false;
                LOG.debug("Stop monitoring ==> successfully stoped!");
            } else {
                LOG.debug("Stop monitoring ==> already down!");
            }
        } catch (final Exception e) {
            LOG.error(e.getMessage(), e);
        }
    }

    /**
     * Start the scan file monitor.
     */
    private synchronized void startMonitor() {
        try {
            if (!monitorStarted) {
                monitorStarted = true;
                if (monitor != null) {
                    monitor.start();
                }
                LOG.debug("Start monitoring ==> successfully started!");
            } else {
                LOG.debug("Start monitoring ==> is already started.");
            }
        } catch (final Exception e) {
            LOG.error(e.getMessage(), e);
        }
    }

    /**
     * Stop scan monitor and image import.
     */
    public void shutdown() {
        // Only restart brings monitoring back after this, because it is the path that creates a
        // new Timer and monitor; config and imageImporter stay set.
        if (imgImportTimer != null) {
            imgImportTimer.cancel();
        }
        if (imgImportTask != null) {
            imgImportTask.cancel();
        }

        stopMonitor();
        monitor = null;

        LOG.debug("Auto image importer ==> shutdown... OK");
    }

    /** ---------- image import -------------------------------------------- */
    private void resetTimer() {

        // The delay is rdt seconds in milliseconds, so rdt 5 gives 5000. Without a config or rdt
        // it is 0 and the import runs at once.
        final long delay = (config != null && config.getRdt() != null) ? config.getRdt() * 1000 : 0;

        // Cancelling the previous task before scheduling the new one is what collapses several
        // creations into one import.
        if (imgImportTask != null) {
            imgImportTask.cancel();
        }
        imgImportTask = new TimerTask() {

            @Override
            public void run() {
                startImport();
            }
        };

        if (imgImportTimer != null) {
            imgImportTimer.schedule(imgImportTask, delay);
        }
    }

    private void startImport() {
        LOG.debug("Image import started =======================================>>> ");
        // Pausing the monitor while the importer runs keeps new creation events from resetting the
        // timer mid-import. This runs on the Timer thread, while the start and stop methods
        // synchronize on INSTANCE.
        stopMonitor();

        if ((imageImporter != null) && (config != null)) {
            imageImporter.startImport(config);
        }

        startMonitor();
        LOG.debug("Image import finished! <<<=====================================");
    }
}

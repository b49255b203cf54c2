/*
 * Makes sure a remote support binary is ready to run, unpacking it from an archive when it is not.
 * extractTV first checks whether the file at the configured binary path is executable and, if so,
 * stops with success. Otherwise it writes the embedded shell script to the temp directory and runs
 * it with sh, passing the archive path as the script's argument. The result is true only when the
 * script ends within five seconds with exit code 0.
 */
package de.teldenix.shared.teamviewer;

import de.teldenix.shared.FileUtils;
import de.teldenix.shared.SharedDirs;
import de.teldenix.shared.utils.StreamDumper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExtractTeamViewer {
    private static final Logger LOG = LogManager.getLogger(ExtractTeamViewer.class);
    private final String teamViewerPath;
    private final String teamViewerArchive;
    /**
     * Script takes the archive path as $1, unpacks it into $HOME/.teldenix4 and deletes the archive
     * only if tar succeeded.
     */
    private final String shellCMD = new StringBuilder()
            .append("#!/bin/sh").append("\n")
            .append("mkdir -p $HOME/.teldenix4").append("\n")
            .append("cd $HOME/.teldenix4").append("\n")
            .append("tar -xJf \"$1\" && rm \"$1\"").toString();

    public boolean extractTV() {
        if (Files.isExecutable(Paths.get(teamViewerPath))) {
            LOG.info("tv dir exists and tv bin is executable");
            return true;
        }
        File sh;
        try {
            // Any failure writing the script ends the attempt with false before a process is
            // started.
            sh = FileUtils.createTextFile(List.of(shellCMD),
                    "extractTV", "sh", false, SharedDirs.getTeldenixTempDir() + File.separator);
        } catch (IOException e) {
            LOG.error(e.getMessage(), e);
            return false;
        }
        ProcessBuilder pb = new ProcessBuilder("sh", sh.getPath(), teamViewerArchive);
        try {
            Process proc = pb.start();
            StreamDumper outDumper = new StreamDumper("out", proc.getInputStream());
            StreamDumper errDumper = new StreamDumper("err", proc.getErrorStream());
            outDumper.cancel();
            errDumper.cancel();
            // Waits at most five seconds; returns false if the script is still running.
            if (!proc.waitFor(5, TimeUnit.SECONDS)) {
                return false;
            }
            // Because of tar && rm, the exit code is tar's when tar fails and rm's otherwise; for
            // example, a corrupt archive gives a non-zero code and so false.
            return proc.exitValue() == 0;
        } catch (IOException | InterruptedException e) {
            LOG.error(e.getMessage(), e);
            return false;
        }
    }

    /**
     * tvp is the binary checked for executability; tva is the archive handed to the script.
     */
    public ExtractTeamViewer(@Nonnull String tvp, @Nonnull String tva) {
        teamViewerPath = tvp;
        teamViewerArchive = tva;
    }
}

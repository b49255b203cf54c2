/*
 * Extracts zip archives with zip4j and reports outcomes as lists of FileActionResult. An encrypted
 * archive triggers one password request through InputRequest, and a CancelException from it yields
 * an empty list. unzipFile extracts once and reports each file then listed in the target directory
 * as a success. unzipFileRecursive also unpacks every extracted .zip into its own directory with
 * the same password, and condenses everything into one result for the target directory.
 */
package de.teldenix.shared.utils;

import de.teldenix.shared.FileUtils;
import de.teldenix.shared.SharedDirs;
import de.teldenix.shared.exceptions.CancelException;
import de.teldenix.ushared.gui.InputRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.lingala.zip4j.ZipFile;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EncryptionZipUtils{
    private static final Logger LOG = LogManager.getLogger(EncryptionZipUtils.class);

    public static List<FileActionResult> unzipFile(final File file, final File targetDir, final InputRequest<char[]> inputRequest){
        List<FileActionResult> fileActionResults = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(file)){
            char[] password = null;

            if(zipFile.isEncrypted()){
                password = inputRequest.runRequest();
                zipFile.setPassword(password);
            }

            SharedDirs.ensureDirExists(targetDir.getPath());
            zipFile.extractAll(targetDir.getPath());

            List<Path> allFilesFromDirectoryRecursive =
                    FileUtils.getAllFilesFromDirectoryRecursive(targetDir.toPath(), 1, null);

            allFilesFromDirectoryRecursive.forEach(path -> fileActionResults.add(new FileActionResult(path, true)));
        } catch (IOException e){
            // An I/O failure adds a single failure entry for the archive itself, unlike the
            // recursive variant, which then returns an empty list.
            fileActionResults.add(new FileActionResult(file.toPath(), false));
            LOG.info(file.getPath() + " could not be unzipped.");
        } catch (CancelException e){
            LOG.info(file.getPath() + " unzip exited by user.");
        }

        return fileActionResults;
    }

    /**
     * Opens the outer archive only to check for encryption and to ask for the password once; the
     * private overload then reopens it and extracts. When there are no nested results, allMatch is
     * true, so success is reported.
     */
    public static List<FileActionResult> unzipFileRecursive(final File file, final File targetDir, InputRequest<char[]> inputRequest){
        List<FileActionResult> fileActionResults = new ArrayList<>();

        try (ZipFile zipFile = new ZipFile(file)){
            char[] password = null;
            if(zipFile.isEncrypted()){
                password = inputRequest.runRequest();
                zipFile.setPassword(password);
            }

            List<FileActionResult> fileActionResults1 =
                    unzipFileRecursive(new File(file.toString()), targetDir, password);

            fileActionResults.add(new FileActionResult(targetDir.toPath(),
                    fileActionResults1.stream().allMatch(FileActionResult::success)));
        } catch (IOException e){
            LOG.info(file.getPath() + " could not be unzipped.");
        } catch (CancelException e){
            LOG.info(file.getPath() + " unzip exited by user.");
        }
        return fileActionResults;
    }

    private static List<FileActionResult> unzipFileRecursive(final File file, final File targetDir,
                                                             final @Nullable char[] password){
        List<FileActionResult> fileActionResults = new ArrayList<>();

        // The recursion stops at files whose name does not end in ".zip", in any letter case; such
        // files are only logged and add no result.
        if(file.toString().toLowerCase(Locale.ROOT).endsWith(".zip")){
            try (ZipFile zipFile = new ZipFile(file)){
                // Nested archives reuse the outer password; it is set only when one was given and
                // this archive is encrypted.
                if(password != null && zipFile.isEncrypted()){
                    zipFile.setPassword(password);
                }

                SharedDirs.ensureDirExists(targetDir.getPath());
                zipFile.extractAll(targetDir.getPath());

                List<Path> allFilesFromDirectoryRecursive
                        = FileUtils.getAllFilesFromDirectoryRecursive(targetDir.toPath(), 1, null);

                // Every listed file is passed down, and each .zip among them is extracted into a
                // directory whose path is FileUtils.removeFileEnding of the archive path.
                if(allFilesFromDirectoryRecursive.size() >= 1){
                    allFilesFromDirectoryRecursive.forEach(path -> {
                        File targetDir1 = new File(FileUtils.removeFileEnding(path.toString()));
                        List<FileActionResult> c = unzipFileRecursive(new File(path.toString()), targetDir1, password);
                        fileActionResults.addAll(c);
                    });
                }
            } catch (IOException e){
                // A failing nested archive adds a failure entry, which makes the public method
                // report the whole target directory as failed.
                fileActionResults.add(new FileActionResult(file.toPath(), false));
                LOG.info(file.getPath() + " could not be unzipped.");
            }
        } else{
            LOG.debug("File " + file.toPath().getFileName() + " is not a ZIP-File.");
        }
        return fileActionResults;
    }

}

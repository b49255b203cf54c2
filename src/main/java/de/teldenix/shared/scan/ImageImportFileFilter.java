package de.teldenix.shared.scan;

import java.io.File;
import java.io.FileFilter;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Filter for scanning the import source: directories pass unless excluded, and files pass unless
 * hidden.
 */
public record ImageImportFileFilter(@Nonnull Set<File> excludeFiles) implements FileFilter {

    /**
     * Tests whether or not the specified abstract pathname should be
     * included in a pathname list.
     *
     * @param file The abstract pathname to be tested
     * @return {@code true} if and only if {@code file}
     * should be included
     */
    @Override
    public boolean accept(@Nonnull File file) {
        boolean result = true;
        if (file.isDirectory()) {
            // A directory is rejected if it is in the excluded set or lies below one of them.
            if (excludeFiles.contains(file)) {
                result = false;
            } else {
                for (File exlDir : excludeFiles) {
                    // Path.startsWith compares whole name elements, so "/a/bc" is not treated as
                    // lying under "/a/b".
                    if ((file.toPath()).startsWith(exlDir.toPath())) {
                        result = false;
                        break;
                    }
                }
            }
        } else {
            // File is hidden, user reading can ignore it!
            result = !file.isHidden();
        }
        return result;
    }
}

/*
 * Holds one required primary file, an optional secondary file and a flag that only the
 * three-argument constructor sets, and reports the total size of both on disk. The setters return
 * the same instance so calls can be chained.
 */
package de.teldenix.shared.utils;

import java.io.File;
import java.math.BigInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.io.FileUtils;

public class FileContainer {
    @Nonnull
    File      primaryFile;

    @Nullable
    File      secondaryFile;

    /**
     * Stays false when the one-argument constructor is used.
     */
    private boolean  isEab;

    public FileContainer(@Nonnull File primaryFile) {
        this.primaryFile = primaryFile;
    }

    public FileContainer(@Nonnull File primaryFile, @Nullable File secondaryFile, boolean isEab) {
        this.primaryFile = primaryFile;
        this.secondaryFile = secondaryFile;
        this.isEab = isEab;
    }

    @Nonnull
    public File getPrimaryFile() {
        return primaryFile;
    }

    public FileContainer setPrimaryFile(@Nonnull File primaryFile) {
        this.primaryFile = primaryFile;
        return this;
    }

    @Nullable
    public File getSecondaryFile() {
        return secondaryFile;
    }

    public FileContainer setSecondaryFile(@Nullable File secondaryFile) {
        this.secondaryFile = secondaryFile;
        return this;
    }

    /**
     * Adds the sizes from FileUtils.sizeOfAsBigInteger, counting the secondary file only when it
     * is set. For example, 1000 bytes plus 500 bytes gives 1500. BigInteger keeps large totals
     * from overflowing.
     */
    public BigInteger getfileSize() {
        BigInteger size = FileUtils.sizeOfAsBigInteger(getPrimaryFile());
        if (getSecondaryFile() != null)
            size = size.add(FileUtils.sizeOfAsBigInteger(getSecondaryFile()));
        return size;
    }

	public boolean isEab() {
		return isEab;
	}

}

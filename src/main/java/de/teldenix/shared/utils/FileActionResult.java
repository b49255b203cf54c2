package de.teldenix.shared.utils;

import java.nio.file.Path;

import javax.annotation.Nullable;

/**
 *
 * @param path the affected file, may be null
 * @param success whether the action succeeded
 */
public record FileActionResult(@Nullable Path path, boolean success){

    /**
     * For results not tied to a file; path is null.
     */
    public FileActionResult(boolean success){
        this(null, success);
    }
}

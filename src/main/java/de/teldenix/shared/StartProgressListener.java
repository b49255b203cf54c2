/*
 * Callback for reporting startup progress, showing a progress bar and showing an error message.
 */
package de.teldenix.shared;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface StartProgressListener {

	void setProgress(int value, @Nullable String format);

	void showProgressBar(@Nonnull String format, int min, int max, boolean started);

	void showErrorMessage(@Nonnull String format);
}

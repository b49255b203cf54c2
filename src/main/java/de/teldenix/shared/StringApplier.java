/*
 * Calls a consumer only when a string is not blank or a value is not null, optionally converting
 * it first; blank means null, empty or whitespace only.
 */
package de.teldenix.shared;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class StringApplier {
	
	public static void applyIfNotBlank(@Nullable String value, @Nonnull Consumer<String> consumer) {
		applyIfNotBlank(value, consumer, null);
	}
	
	/**
	 * The fallback runs only for blank input and may itself be null.
	 */
	public static void applyIfNotBlank(@Nullable String value, 
			@Nonnull Consumer<String> applier,
			@Nullable Runnable blankRunnable) {
		if (StringUtils.isNotBlank(value)) {
			applier.accept(value);
		} else if (null != blankRunnable) {
			blankRunnable.run();
		}
	}
	
	public static void applyIfNotBlank(@Nullable String value, 
			@Nonnull Function<String, String> converter,
			@Nonnull Consumer<String> consumer) {
		if (StringUtils.isNotBlank(value)) {
			consumer.accept(converter.apply(value));
		}
	}
	
	/**
	 * Only null is filtered here, so a blank string returned by the converter is still passed to
	 * the consumer.
	 */
	public static <V> void applyIfNotNull(@Nullable V value, 
			@Nonnull Function<V, String> converter,
			@Nonnull Consumer<String> consumer) {
		if (!Objects.isNull(value)) {
			consumer.accept(converter.apply(value));
		}
	}
}

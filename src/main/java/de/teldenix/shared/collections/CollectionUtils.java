package de.teldenix.shared.collections;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

public class CollectionUtils {

	private CollectionUtils() {
	}

	/**
	 * @return a mutable set of the given values without the nulls
	 */
	@SafeVarargs
	@Nonnull
	public static <T> Set<T> setOfNullable(T... values) {
		final Set<T> set = new HashSet<>();
		// A null array gives an empty set rather than an exception.
		if (values != null) {
			for (T value : values) {
				if (value != null) {
					set.add(value);
				}
			}
		}
		return set;
	}
}

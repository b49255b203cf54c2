/*
 * Declares a callback that takes three nullable values and returns nothing.
 */
package de.teldenix.shared;

import javax.annotation.Nullable;

@FunctionalInterface
public interface TriConsumer<T, U, V> {
  void accept(@Nullable T t, @Nullable U u, @Nullable V v);
}

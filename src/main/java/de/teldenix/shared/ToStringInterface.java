package de.teldenix.shared;

import javax.annotation.Nullable;

/**
 * Interface um von diversen Objekten eine unterschiedliche textuelle Kurz- und Langdarstellung zu
 * erzeugen.
 * 
 */
public interface ToStringInterface<T> {
  /**
   * Returns a short text form of the given object, which may be null.
   */
  public String toShortString(@Nullable T object);

  /**
   * Returns a long text form of the given object, which may be null.
   */
  public String toLongString(@Nullable T object);
}

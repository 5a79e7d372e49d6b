package com.raltevo.simple;

/**
 * Has a single abstract method, so it can serve as a lambda target.
 */
public interface Supplier<T> {

  /**
   * Gets a result.
   *
   * @return a result
   */
  T get();
}

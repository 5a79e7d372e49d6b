/*
 * Singleton transformer that casts its input to Measurable and returns its length boxed as a Long.
 */
package com.raltevo.simple;

public final class LengthConverter implements Transformer {
  public static final LengthConverter INSTANCE = new LengthConverter();

  @Override
  public Object transform(Object obj) {
    return Long.valueOf(((Measurable) obj).length());
  }
}

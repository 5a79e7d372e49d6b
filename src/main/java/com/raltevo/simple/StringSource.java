/*
 * Supplies a single string value on request; the value may be null.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public interface StringSource {
  @Nullable String getValue();
}

/*
 * Kotlin no-argument function with one shared INSTANCE. Every invoke returns a new
 * LanguageManager, so there is a single manager only if the caller invokes it once.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageManagerFactory extends Lambda implements Function0 {
  public static final LanguageManagerFactory INSTANCE = new LanguageManagerFactory();

  public LanguageManagerFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    // Builds the one LanguageManager held by the lazy instance. The null marker is ignored.
    return new LanguageManager(null);
  }
}

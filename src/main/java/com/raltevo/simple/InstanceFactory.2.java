package com.raltevo.simple;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
  public static final InstanceFactory INSTANCE = new InstanceFactory();

  public InstanceFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    // Builds the one LanguageManager held by the lazy instance. The null marker is ignored.
    return new LanguageManager(null);
  }
}

package com.raltevo.simple;

public final class InstanceFactory extends BaseLambda implements Invokable {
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

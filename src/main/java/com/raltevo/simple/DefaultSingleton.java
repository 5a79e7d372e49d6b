package com.raltevo.simple;

public final class DefaultSingleton implements MarkerInterface {

  public static final DefaultSingleton instance = new DefaultSingleton();
}

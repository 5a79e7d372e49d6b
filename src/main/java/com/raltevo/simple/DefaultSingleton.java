/*
 * Holds one shared, eagerly created instance of a memberless Marker.
 */
package com.raltevo.simple;

public final class DefaultSingleton implements Marker {

  public static final DefaultSingleton instance = new DefaultSingleton();
}

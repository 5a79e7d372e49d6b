/*
 * Exposes one shared instance through INSTANCE and has no other state.
 */
package com.raltevo.simple;

public final class DefaultInstanceHolder {

    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}

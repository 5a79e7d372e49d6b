/*
 * Both callbacks default to doing nothing, so an implementer overrides only the ones it needs.
 */
package com.raltevo.simple;

/**
 * Told when Bluetooth SCO audio comes and goes.
 */
public interface BluetoothStateListener {
    default void onBluetoothAudioConnected() {
    }

    default void onBluetoothAudioDisconnected() {
    }
}

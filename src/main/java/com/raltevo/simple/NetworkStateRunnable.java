/*
 * Posted with a fixed type and code. It reads the observer's listener only when it runs, so
 * whatever listener is set at that moment is the one told.
 */
package com.raltevo.simple;

import com.raltevo.simple.utils.NetChangeObserver;
import com.raltevo.simple.utils.NetworkChangeCallback;

/**
 * Posted after a network comes up: code 0 tells the observer's listener that the network is back,
 * code 1 that it changed to another type.
 */
public final class NetworkStateRunnable implements Runnable {
    public final NetworkChangeCallback callback;
    public final NetChangeObserver.NetworkType type;
    public final int code;

    public NetworkStateRunnable(NetworkChangeCallback callback, NetChangeObserver.NetworkType type, int code) {
        this.callback = callback;
        this.type = type;
        this.code = code;
    }

    @Override
    public void run() {
        NetChangeObserver.NetworkStateListener listener = callback.observer.listener;
        // If no listener is set when this runs, the event is dropped.
        if (listener == null) {
            return;
        }
        // Any code other than 0, not just 1, is reported as a change of network type.
        if (code == 0) {
            listener.onNetworkConnected(type);
        } else {
            listener.onNetworkChanged(type);
        }
    }
}

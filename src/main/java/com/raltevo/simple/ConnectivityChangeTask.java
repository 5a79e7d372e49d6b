package com.raltevo.simple;

import android.util.Log;

/**
 * Re-checks the connectivity state of the listener and posts a notification when it has changed.
 */
public class ConnectivityChangeTask implements Runnable {
    public final ConnectivityMonitor.Listener listener;

    public ConnectivityChangeTask(ConnectivityMonitor.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A notifier is posted only when a fresh check differs from the stored state.
        boolean wasConnected = listener.connected;
        listener.connected = listener.checkConnected();
        if (wasConnected != listener.connected) {
            if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                // nothing is logged here
            }
            // The new state is stored before posting, so the notifier sees it.
            ThreadUtil.post(new ConnectivityNotifier(listener, listener.connected));
        }
    }
}

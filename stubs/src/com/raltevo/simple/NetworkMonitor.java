// Stand-in for the report/analytics SDK that the app bundles (not served): its network watcher; callbacks change nothing.
package com.raltevo.simple;

import android.net.ConnectivityManager;

public final class NetworkMonitor {
    public static final NetworkMonitor instance = new NetworkMonitor();
    public static ConnectivityManager connectivityManager;

    public final class Callback extends ConnectivityManager.NetworkCallback {
    }
}

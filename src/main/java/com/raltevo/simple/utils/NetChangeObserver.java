/*
 * Tracks connectivity for a lifecycle owner. The constructor looks up ConnectivityManager through
 * the app context, creates a NetworkChangeCallback and then attaches itself to the owner's
 * lifecycle. The callback is registered on each resume and unregistered on each pause, so updates
 * arrive only while the owner is resumed. The callback reads and writes status and networkType
 * here and posts delayed tasks for the listener; onDestroy drops tasks queued under the shared
 * token.
 */
package com.raltevo.simple.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.simple.AppContext;
import com.raltevo.simple.MainThreadUtils;

public class NetChangeObserver implements DefaultLifecycleObserver {
    /**
     * 网络状态
     */
    public enum NetStatus {
        STATUS_INIT, // 初始
        STATUS_OK, // 可以使用网络
        STATUS_NO, // 没有网络
    }

    /**
     * 网络类型
     */
    public enum NetworkType {
        NETWORK_MOBILE, //移动网络
        NETWORK_WIFI, //wifi
        NETWORK_NO // 没有网络
    }

    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Stays STATUS_INIT until the first onAvailable that reports a new type, which sets STATUS_OK
     * without notifying the listener.
     */
    public NetStatus status = NetStatus.STATUS_INIT;
    /**
     * Starts at NETWORK_NO; onAvailable ignores a network whose type matches this value.
     */
    public NetworkType networkType = NetworkType.NETWORK_NO;
    /**
     * Checked for null before each delayed notification is posted.
     */
    public NetworkStateListener listener;
    public long lastChangeTime = 0;
    public ConnectivityManager connectivityManager;

    public NetChangeObserver(@NonNull LifecycleOwner lifecycleOwner) {
        // Without an app context or the system service, the manager and callback stay null, and
        // onResume and onPause then skip registration.
        Context context = AppContext.context;
        if (context != null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                networkCallback = new NetworkChangeCallback(this);
            }
        }
        // Attached in every case, so pause, resume and destroy calls still arrive.
        lifecycleOwner.getLifecycle().addObserver(this);
    }


    /**
     * True only when the active network carries Wi-Fi or cellular transport; false with no
     * manager, with null capabilities, or with another transport such as Ethernet alone.
     */
    public final boolean isNetworkAvailable() {
        if (connectivityManager == null) return false;
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
    }

    /**
     * 网络状态改变回调
     */
    public interface NetworkStateListener {

        /**
         * 连接上网络时回调
         *
         * @param type 当前连接的网络类型
         */
        void onNetworkConnected(@NonNull NetworkType type);

        /**
         * 断开网络连接时回调
         */
        void onNetworkDisconnected();

        /**
         * 网络变化时回调（网络到网络的切换）
         *
         * @param type 当前连接的网络类型
         */
        void onNetworkChanged(@NonNull NetworkType type);
    }

    // Debug logging; does nothing in this build.
    public final void log(String msg) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        log("onPause");
        // Both must exist; this undoes the registration made in onResume.
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        log("onResume");
        if (connectivityManager != null && networkCallback != null) {
            // API 24 and up follows the system default network; older versions request any network
            // with Wi-Fi or cellular transport.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            } else {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                NetworkRequest request = builder
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build();
                connectivityManager.registerNetworkCallback(request, networkCallback);
            }
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Removes pending callbacks and messages tagged with this token before detaching from the
        // lifecycle.
        MainThreadUtils.MAIN_HANDLER.removeCallbacksAndMessages("NetChangeObserver2");
        owner.getLifecycle().removeObserver(this);
    }
}

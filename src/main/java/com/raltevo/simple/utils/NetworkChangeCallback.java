/*
 * Receives system network callbacks for a NetChangeObserver and turns them into tasks posted to
 * MainThreadUtils.MAIN_HANDLER. onAvailable classifies the network as Wi-Fi, cellular or neither
 * and ignores it if the type is unchanged. Otherwise it may post a NetworkStateRunnable after one
 * second, then records STATUS_OK and the new type. onLost posts a NetworkLostRunnable unless the
 * observer already records no network; the remaining callbacks only log or call the base method.
 */
package com.raltevo.simple.utils;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.raltevo.simple.MainThreadUtils;
import com.raltevo.simple.NetworkLostRunnable;
import com.raltevo.simple.NetworkStateRunnable;

public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public final NetChangeObserver observer;

    public NetworkChangeCallback(NetChangeObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        observer.log("onAvailable()");
        if (observer.connectivityManager == null) return;
        NetworkCapabilities capabilities = observer.connectivityManager.getNetworkCapabilities(network);

        // No capabilities means the network cannot be classified, so status and type stay as they
        // were.
        if (capabilities == null) {
            return;
        }
        NetChangeObserver.NetworkType type;
        // Wi-Fi wins when a network reports both transports.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            type = NetChangeObserver.NetworkType.NETWORK_WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            type = NetChangeObserver.NetworkType.NETWORK_MOBILE;
        } else {
            type = NetChangeObserver.NetworkType.NETWORK_NO;
        }

        // Same type as recorded: no task is posted and status is not touched, so a reconnect on
        // the same transport is silent.
        if (observer.networkType == type)
            return;

        Handler handler = MainThreadUtils.MAIN_HANDLER;
        handler.removeCallbacksAndMessages("NetChangeObserver2"); // 去掉重复的任务
        // Example: with status STATUS_NO, a Wi-Fi onAvailable posts a task with flag 0; from
        // STATUS_OK, switching from cellular to Wi-Fi posts flag 1; from STATUS_INIT, nothing is
        // posted.
        if (NetChangeObserver.NetStatus.STATUS_NO == observer.status) {
            observer.log("从无网到有网");
            if (null != observer.listener)
                handler.postDelayed(new NetworkStateRunnable(this, type, 0), 1000);
        } else if (observer.status != NetChangeObserver.NetStatus.STATUS_INIT) { //之前就有网了，那就肯定只是发生了网络切换
            observer.log("之前就有网络，切换网络类型了 mLastStatus = " + observer.status);
            if (null != observer.listener)
                handler.postDelayed(new NetworkStateRunnable(this, type, 1), 1000);
        }
        // Recorded even when no listener is set or nothing was posted.
        observer.status = NetChangeObserver.NetStatus.STATUS_OK;
        observer.networkType = type;
    }


    @Override
    public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
        observer.log("onBlockedStatusChanged() blocked = " + blocked);
    }


    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
    }

    @Override
    public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
        observer.log("linkProperties =" + linkProperties);
    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        observer.log("onLosing() maxMsToLive = " + maxMsToLive);
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        observer.log("net is onLost");
        // Nothing to report if no network type is recorded; this method does not reset the type or
        // status itself.
        if (NetChangeObserver.NetworkType.NETWORK_NO == observer.networkType) {
            return;
        }

        // 通过任务检测网络的变化
        // 注册至主线程
        Handler handler = MainThreadUtils.MAIN_HANDLER;

        handler.removeCallbacksAndMessages("NetChangeObserver2"); // 去掉重复的任务
        // Loss handling is deferred one second and left to the runnable, which receives this
        // callback.
        handler.postDelayed(new NetworkLostRunnable(this), 1000);
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        observer.log(" onUnavailable() = ");
    }
}

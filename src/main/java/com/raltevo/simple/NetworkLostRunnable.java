/*
 * One Runnable class for three posted jobs, chosen by which constructor ran. Each constructor sets
 * exactly one of the three fields and nulls the other two. run checks activity first, then
 * callback, and otherwise falls through to the edit box.
 */
package com.raltevo.simple;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.raltevo.simple.module.splash.SplashActivity;
import com.raltevo.simple.utils.NetChangeObserver;
import com.raltevo.simple.utils.NetworkChangeCallback;

/**
 * Posted work with three uses: after the splash delay it opens the main screen; for an edit box
 * it focuses the box and shows the soft keyboard; after a lost network it records that there is no
 * network and tells the observer's listener.
 */
public final class NetworkLostRunnable implements Runnable {
    public final SplashActivity activity;
    public final EditText editText;
    public final NetworkChangeCallback callback;

    public NetworkLostRunnable(SplashActivity activity) {
        this.activity = activity;
        this.editText = null;
        this.callback = null;
    }

    public NetworkLostRunnable(EditText editText) {
        this.activity = null;
        this.editText = editText;
        this.callback = null;
    }

    public NetworkLostRunnable(NetworkChangeCallback callback) {
        this.activity = null;
        this.editText = null;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The branches rely on exactly one field being non-null. The edit-box branch has no guard
        // because reaching it means neither activity nor callback was set.
        if (activity != null) {
            activity.navigateToMain();
            return;
        }
        if (callback != null) {
            NetChangeObserver observer = callback.observer;
            // Status and type are updated before the listener is called, so a listener that reads
            // the observer already sees no network.
            observer.status = NetChangeObserver.NetStatus.STATUS_NO;
            observer.networkType = NetChangeObserver.NetworkType.NETWORK_NO;
            if (observer.listener != null) {
                observer.listener.onNetworkDisconnected();
            }
            return;
        }
        // Focus is requested first because showSoftInput only acts on the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without marking it as explicitly requested, so
            // the system may decline to show it.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

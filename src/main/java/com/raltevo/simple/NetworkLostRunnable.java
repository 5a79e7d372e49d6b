package com.raltevo.simple;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.raltevo.simple.module.splash.SplashActivity;

/**
 * Posted work with two uses: after the splash delay it opens the main screen; for an edit box it
 * focuses the box and shows the soft keyboard.
 */
public final class NetworkLostRunnable implements Runnable {
    public final SplashActivity activity;
    public final EditText editText;

    public NetworkLostRunnable(SplashActivity activity) {
        this.activity = activity;
        this.editText = null;
    }

    public NetworkLostRunnable(EditText editText) {
        this.activity = null;
        this.editText = editText;
    }

    @Override
    public void run() {
        if (activity != null) {
            activity.navigateToMain();
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

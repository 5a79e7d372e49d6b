/*
 * Android Handler tied to a given Looper, optionally with a Callback, adding nothing beyond its
 * constructors.
 */
package com.raltevo.simple;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}

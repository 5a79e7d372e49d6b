/*
 * A thin static wrapper over the shared main-thread Handler from MainThreadUtils. post queues work
 * for a later turn of the loop even when called on the main thread, and postDelayed waits at least
 * the given milliseconds.
 */
package com.raltevo.simple;

import android.os.Handler;

/**
 * Posts work to the main thread.
 */
public final class MainHandler {
    public static final Handler handler = MainThreadUtils.MAIN_HANDLER;

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}

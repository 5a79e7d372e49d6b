package com.raltevo.simple;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.os.HandlerCompat;

public final class MainThreadUtils {

    /**
     * Async handler: its messages are not held back by synchronization barriers.
     */
    public static final Handler MAIN_HANDLER = HandlerCompat.createAsync(Looper.getMainLooper());

    /**
     * Runs the task once the main thread's message queue is idle; must be called on the main thread.
     */
    public static void postIdle2(@NonNull Runnable task) {
        // Looper.myQueue belongs to the calling thread, so from elsewhere the idle handler would
        // land on the wrong queue.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("postIdle() must be main UI Thread");
        }
        Looper.myQueue().addIdleHandler(new RunOnIdleHandler(task));
    }

}

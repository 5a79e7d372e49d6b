// Stand-in for Play services' TaskExecutors (not served): the main-thread executor.
package com.raltevo.simple;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorsHolder {
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final Executor executor = MAIN_THREAD;
}

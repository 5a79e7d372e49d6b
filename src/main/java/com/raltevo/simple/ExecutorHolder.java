/*
 * serialExecutor is backed by a single worker thread, so its tasks run one at a time in the order
 * they were submitted. lazyInstance builds the holder on first access and reuses it afterwards.
 */
package com.raltevo.simple;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Holds one background thread that runs its tasks in order; the camera saves its captures there.
 */
public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = null;
    public static final Lazy<ExecutorHolder> lazyInstance = LazyKt.lazy(ExecutorHolder::new);

    public final Executor serialExecutor = Executors.newSingleThreadExecutor();
}

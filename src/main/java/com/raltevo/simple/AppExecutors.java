/*
 * Provides one shared cached thread pool, built on first use of executorLazy. The pool creates
 * threads as tasks arrive and reuses idle ones, so callers reach it through
 * executorLazy.getValue().executor.
 */
package com.raltevo.simple;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's pool of background threads for file and image work.
 */
public final class AppExecutors {
    public static final Lazy<AppExecutors> executorLazy = LazyKt.lazy(AppExecutors::new);

    public final Executor executor = Executors.newCachedThreadPool();
}

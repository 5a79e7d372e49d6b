/*
 * Disposable handle that exposes a failure job and decides which throwables are retryable.
 */
package com.raltevo.simple;

public interface FailureChecker extends kotlinx.coroutines.DisposableHandle {
    CoroutineJob getFailure();

    boolean isRetryable(Throwable th);
}

/*
 * Declares a coroutine-context element that wraps continuations and later releases them, along
 * with a singleton key for finding it in a context.
 */
package com.raltevo.simple;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    /**
     * Holds 0, the value initialValue() returns.
     */
    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    final class InterceptorKey implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final InterceptorKey INSTANCE = new InterceptorKey();
    }
}

/*
 * Continuation extended with cancellation by cause, cancellation handlers, dispatcher-based
 * resume, and try-resume methods returning an Object that completeResume accepts as its token.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
public interface CancellableContinuation<T> extends Continuation<T> {

    Object tryResumeWithException(Throwable cause);

    boolean cancel(Throwable cause);

    void invokeOnCancellation(Function1<? super Throwable, Unit> onCancellation);

    void dispatchResume(CoroutineDispatcher resumeMode, T value);

    Object tryResume(T value, Object idempotent,
            Function1<? super Throwable, Unit> onCancellation);

    void completeResume(Object token);

    Object tryResumeCancellable(T value, Object idempotent);
}

/*
 * Declares a cancellable job that lives as an element of a CoroutineContext. Callers can register
 * completion handlers, suspend in join until the job ends, cancel it, read its state and attach
 * child jobs. JobKey.KEY is the key for finding the job in a context, and DefaultMethods fills in
 * omitted arguments before calling the instance.
 */
package com.raltevo.simple;

import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends CoroutineContext.Element {
    /**
     * Set once when the interface is initialised, from a method that returns 0.
     */
    int defaultValue = initDefaultValue();

    static int initDefaultValue() {
        return 0;
    }

    DisposableHandle invokeOnCompletionOptions(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);

    Object join(Continuation<? super Unit> continuation);

    CancellationException getCancellationException();

    boolean isCancelled();

    void cancelWith(CancellationException cause);

    boolean isActive();

    FailureChecker attachChild(ChildJob child);

    DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> handler);

    final class JobKey implements CoroutineContext.Key<CoroutineJob> {
        public static final JobKey KEY = new JobKey();
    }

  final class DefaultMethods {
    public static void cancelDefault(CoroutineJob inst, CancellationException th, int i, Object obj) {
      // Passes a null cause to cancelWith, whatever th, i and obj hold.
      inst.cancelWith(null);
    }

    public static DisposableHandle invokeOnCompletionDefault(CoroutineJob inst, boolean z, boolean z2, Function1 function1, int i, Object obj) {
      // Bit 1 of i replaces onCancelling with false and bit 2 replaces invokeImmediately with
      // true; for example, i = 3 calls with (false, true, function1) whatever z and z2 were.
      return inst.invokeOnCompletionOptions((i & 1) != 0 ? false : z, (i & 2) != 0 ? true : z2, function1);
    }

  }

}

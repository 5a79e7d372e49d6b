/*
 * Runs one callable for a loader, loading the loader on first use, and reports the outcome to a
 * ResultListener. Cancellation is checked before loading, after loading, after the call and on
 * failure. Whenever cancellationSignal reports it, abortSignal.onCancelled is called instead of
 * any listener method. RuntimeExceptions from loading or from the call are wrapped in an
 * MlKitException with code 13, while checked exceptions reach onFailure unchanged.
 */
package com.raltevo.simple;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class TaskRunnable2 implements Runnable {
    public final ModelLoader2 loader;
    public final CancellationSignal abortSignal;
    public final Callable callable;
    public final CancellationSignal cancellationSignal;
    public final ResultListener resultListener;

    public TaskRunnable2(ModelLoader2 loader, CancellationSignal cancellationSignal, CancellationSignal abortSignal, Callable callable, ResultListener resultListener) {
        this.loader = loader;
        this.cancellationSignal = cancellationSignal;
        this.abortSignal = abortSignal;
        this.callable = callable;
        this.resultListener = resultListener;
    }

    @Override
    public final void run() {

        ModelLoader2 thiss = this.loader;
        CancellationSignal cancellationSignal2 = this.cancellationSignal;
        CancellationSignal abortSignal2 = this.abortSignal;
        Callable callable2 = this.callable;
        ResultListener resultListener2 = this.resultListener;
        // A null loader fails here with NullPointerException, before any signal is checked.
        Objects.requireNonNull(thiss);
        if (cancellationSignal2.isCancelled()) {
            abortSignal2.onCancelled();
            return;
        }
        try {
            Object call;
            try {
                // initialized is set only after load returns, so a load that throws is tried again
                // on the next run.
                if (!thiss.initialized.get()) {
                    thiss.load();
                    thiss.initialized.set(true);
                }
                if (cancellationSignal2.isCancelled()) {
                    abortSignal2.onCancelled();
                    return;
                }
                call = callable2.call();
            } catch (RuntimeException e) {
                // MlKitException is a checked exception, so the outer catch below receives it and
                // routes it like any other failure.
                throw new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e);
            }
            if (cancellationSignal2.isCancelled()) {
                abortSignal2.onCancelled();
            } else {
                resultListener2.onSuccess(call);
            }
        } catch (Exception e2) {

            if (cancellationSignal2.isCancelled()) {
                abortSignal2.onCancelled();
            } else {
                resultListener2.onFailure(e2);
            }
        }
    }
}

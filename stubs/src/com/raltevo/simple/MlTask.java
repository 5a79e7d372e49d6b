// Stand-in for the ML Kit / Play services Task (not served): a result set once, success listeners
// queued in listenerQueue and run when flushed after completion, failure listeners run on the main thread.
package com.raltevo.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class MlTask<T> {
    /**
     * Listeners queued after completion run only on a later flushListeners call, whereas a Play
     * services Task runs a listener added to a finished task at once.
     */
    public final Queue<TaskCompleteListener<T>> listenerQueue = new ConcurrentLinkedQueue<>();
    private final List<FailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception failure;

    /**
     * A second call replaces the result, whereas Play services' TaskCompletionSource throws when a
     * finished task is set again.
     */
    synchronized void finish(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
        this.complete = true;
        ExecutorsHolder.MAIN_THREAD.execute(this::flushListeners);
    }

    public void complete(T result) {
        finish(result, null);
    }

    public void fail(Exception e) {
        finish(null, e);
    }

    /** Runs the queued listeners once the task has its result; before that, does nothing. */
    public synchronized void flushListeners() {
        if (!complete) {
            return;
        }
        if (failure != null) {
            listenerQueue.clear();
            for (FailureListener listener : failureListeners) {
                ExecutorsHolder.MAIN_THREAD.execute(() -> listener.onFailure(failure));
            }
            failureListeners.clear();
            return;
        }
        TaskCompleteListener<T> listener;
        while ((listener = listenerQueue.poll()) != null) {
            listener.deliver(result);
        }
    }

    public void flushIfComplete() {
        flushListeners();
    }

    public synchronized MlTask<T> addOnFailureListener(FailureListener listener) {
        failureListeners.add(listener);
        flushListeners();
        return this;
    }

    public MlTask<T> addFailureListener(FailureListener listener) {
        return addOnFailureListener(listener);
    }
}

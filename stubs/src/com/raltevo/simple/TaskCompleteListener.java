// Stand-in for the Play services task's success-listener entry (not served): runs the listener on its executor.
package com.raltevo.simple;

import java.util.concurrent.Executor;

public final class TaskCompleteListener<T> {
    private final Executor executor;
    private final ListenerWrapper listener;

    public TaskCompleteListener(Executor executor, ListenerWrapper listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void deliver(T result) {
        executor.execute(() -> listener.onSuccess(result));
    }
}

/*
 * Executor that wraps each task in SafeRunnable before handing it to the delegate. SafeRunnable
 * catches any Exception the task throws and passes "Executor" to UrlEncoder.logError, so the
 * exception does not reach the delegate's thread.
 */
package com.raltevo.simple;

import java.util.concurrent.Executor;

public class ExecutorWrapper implements Executor {
    public final Executor delegate;

    public ExecutorWrapper(Executor executor) {
        this.delegate = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(new SafeRunnable(runnable));
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(Runnable runnable) {
            this.task = runnable;
        }

        @Override
        public void run() {
            // Errors are not Exceptions and still propagate, and the caught exception object
            // itself is not passed on.
            try {
                this.task.run();
            } catch (Exception e) {
                UrlEncoder.logError("Executor");
            }
        }
    }
}

/*
 * Implements every ExecutorService method except execute by forwarding the call unchanged to the
 * delegate field of ExecutorServiceDecorator. Each method casts this to ExecutorServiceDecorator
 * first, so a subclass must also be one, or any call throws ClassCastException. All these methods
 * are final, which leaves execute from Executor as the one method a concrete subclass must still
 * supply. The wrapper keeps no state of its own, so shutdown, task state and results come entirely
 * from the delegate.
 */
package com.raltevo.simple;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingExecutorService implements ExecutorService {


    /**
     * Blocks for as long as the delegate blocks and returns its result, including false when the
     * timeout passes before termination.
     */
    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        ExecutorService scheduledExecutorService = ((ExecutorServiceDecorator) this).delegate;
        return scheduledExecutorService.awaitTermination(timeout, unit);
    }

    /**
     * Raw Collection and List types are used, so element types are not checked at compile time;
     * the futures come back in the delegate's order.
     */
    @Override
    public final List invokeAll(Collection tasks) throws InterruptedException {
        ExecutorService scheduledExecutorService = ((ExecutorServiceDecorator) this).delegate;
        return scheduledExecutorService.invokeAll(tasks);
    }

    @Override
    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        ExecutorService scheduledExecutorService = ((ExecutorServiceDecorator) this).delegate;
        return scheduledExecutorService.invokeAny(tasks);
    }

    @Override
    public final boolean isShutdown() {
        return ((ExecutorServiceDecorator) this).delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return ((ExecutorServiceDecorator) this).delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        ((ExecutorServiceDecorator) this).delegate.shutdown();
    }

    /**
     * Returns whatever tasks the delegate reports as never started.
     */
    @Override
    public final List shutdownNow() {
        return ((ExecutorServiceDecorator) this).delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable task) {
        ExecutorService scheduledExecutorService = ((ExecutorServiceDecorator) this).delegate;
        return scheduledExecutorService.submit(task);
    }

    /**
     * Reports the delegate's text, so logs show the wrapped executor rather than this wrapper.
     */
    @Override
    public final String toString() {
        return ((ExecutorServiceDecorator) this).delegate.toString();
    }


    @Override
    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        ExecutorService scheduledExecutorService = ((ExecutorServiceDecorator) this).delegate;
        return scheduledExecutorService.invokeAll(tasks, timeout, unit);
    }

    /**
     * Timeout, interruption and execution failures come straight from the delegate without being
     * wrapped.
     */
    @Override
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        ExecutorService scheduledExecutorService = ((ExecutorServiceDecorator) this).delegate;
        return scheduledExecutorService.invokeAny(tasks, timeout, unit);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        ExecutorService scheduledExecutorService = ((ExecutorServiceDecorator) this).delegate;
        return scheduledExecutorService.submit(task, result);
    }

    @Override
    public final Future submit(Callable callable) {
        ExecutorService scheduledExecutorService = ((ExecutorServiceDecorator) this).delegate;
        return scheduledExecutorService.submit(callable);
    }
}

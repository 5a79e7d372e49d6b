/*
 * Abstract Runnable base whose subclasses supply run; timeMillis and dispatcher are public and
 * mutable, so they can change after construction.
 */
package com.raltevo.simple;

/**
 * 带有时间和调度器的任务，默认时间为0，调度器为默认调度器。
 */
public abstract class DelayedTask implements Runnable {

    public Dispatcher dispatcher;
    public long timeMillis;

    public DelayedTask() {
        super();
        Dispatcher defaultDispatcher = DispatcherDefaults.DEFAULT_DISPATCHER;
        this.timeMillis = 0;
        this.dispatcher = defaultDispatcher;

    }

    /**
     * Stores the given time and dispatcher as passed, with no range or null checks.
     */
    public DelayedTask(
            long delayMillis, Dispatcher dispatcher) {
        super();
        this.timeMillis = delayMillis;
        this.dispatcher = dispatcher;
    }
}

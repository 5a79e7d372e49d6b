/*
 * Coroutine dispatcher owning a CoroutineScheduler built from core and maximum pool sizes, an idle
 * time and a name, and sending every task to it through CoroutineScheduler.dispatchDefault.
 */
package com.raltevo.simple;

public class LimitedDispatcher extends CoroutineDispatcher {
    public final int corePoolSize;
    public CoroutineScheduler scheduler;
    public final long idleTimeNanos;
    public final int maxPoolSize;
    public final String schedulerName;

    public LimitedDispatcher(int i, int i2, long j, String str) {
        super();
        this.corePoolSize = i;
        this.maxPoolSize = i2;
        this.idleTimeNanos = j;
        this.schedulerName = str;
        this.scheduler = new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleTimeNanos, this.schedulerName);
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        CoroutineScheduler.dispatchDefault(this.scheduler, runnable, null, false, 6);
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        // Differs from dispatch only in passing true instead of false and 2 instead of 6.
        CoroutineScheduler.dispatchDefault(this.scheduler, runnable, null, true, 2);
    }
}

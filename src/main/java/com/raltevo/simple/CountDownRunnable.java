/*
 * Wraps a task so that a normal run ends by counting down a CountDownLatch, letting a waiting
 * thread know the task has finished.
 */
package com.raltevo.simple;

import java.util.concurrent.CountDownLatch;

public class CountDownRunnable implements Runnable {
    public final CountDownLatch latch;
    public final Runnable task;

    public CountDownRunnable(SecurePreferences securePreferences, Runnable runnable, CountDownLatch countDownLatch) {
        this.task = runnable;
        this.latch = countDownLatch;
    }

    @Override
    public void run() {
        Runnable runnable = this.task;
        if (runnable != null) {
            runnable.run();
        }
        // The countdown happens even when no task was given, so a waiter on the latch is released
        // either way.
        this.latch.countDown();
    }
}

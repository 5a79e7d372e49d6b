/*
 * Shared runnable that does nothing when run; use INSTANCE instead of allocating.
 */
package com.raltevo.simple;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override // java.lang.Runnable
    public final void run() {
    }
}

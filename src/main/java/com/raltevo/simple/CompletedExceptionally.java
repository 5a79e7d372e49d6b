/*
 * Holds a failure cause with a handled flag kept as a volatile int of 1 or 0, so the static field
 * updater can change it atomically; isHandled treats any nonzero value as handled.
 */
package com.raltevo.simple;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
    // Looks up the "_handled" field by name.
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");
    private volatile int _handled;
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    public final boolean isHandled() {
        return this._handled != 0;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + '[' + this.cause + ']';
    }

    // Bit 2 of the mask means "handled" takes its default of false.
    public CompletedExceptionally(Throwable cause, boolean handled, int mask) {
        // For example, mask 3 gives false whatever handled is, while mask 1 keeps the handled
        // argument.
        boolean isHandled = (mask & 2) != 0 ? false : handled;
        this.cause = cause;
        this._handled = isHandled ? 1 : 0;
    }
}

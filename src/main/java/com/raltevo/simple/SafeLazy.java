/*
 * Supplies a value that the wrapped Supplier computes on the first get and that is returned
 * unchanged afterwards. UNINITIALIZED marks the not-yet-computed state, so a computed null is
 * stored and never recomputed.
 */
package com.raltevo.simple;

public class SafeLazy<T> implements Supplier<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Supplier<T> initializer;
    /**
     * Volatile so that a thread which skips the lock still sees a fully assigned value.
     */
    public volatile Object value = UNINITIALIZED;

    public SafeLazy(Supplier<T> supplier) {
        this.initializer = supplier;
    }

    // Double-checked locking: the initializer runs once and is then released.
    @Override
    public T get() {
        Object obj = this.value;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = this.value;
                Object obj2 = UNINITIALIZED;
                if (obj == obj2) {
                    obj = this.initializer.get();
                    this.value = obj;
                    // Dropping the initializer lets it be collected; later calls never read it
                    // because value is no longer UNINITIALIZED.
                    this.initializer = null;
                }
            }
        }
        return (T) obj;
    }
}

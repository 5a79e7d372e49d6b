/*
 * Caches the first value a wrapped ValueProvider returns and hands back that same value on every
 * later call.
 */
package com.raltevo.simple;

import java.util.Objects;

public class LazyProvider implements ValueProvider<Object> {

    public volatile Object cachedValue;

    public final ValueProvider delegate;

    public LazyProvider(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (cachedValue == null) {
            synchronized (this) {
                // Checked again under the lock, so two threads that both pass the first check call
                // the delegate only once.
                if (cachedValue == null) {
                    // A null result throws NullPointerException and leaves the cache empty, so the
                    // next get asks the delegate again.
                    cachedValue = Objects.requireNonNull(delegate.get(), "Argument must not be null");
                }
            }
        }
        return cachedValue;
    }

}

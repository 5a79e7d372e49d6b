/*
 * Wraps one fixed value as a Provider whose get returns that same instance on every call.
 */
package com.raltevo.simple;

public final class InstanceProvider<T> implements Provider {

    public final T value;

    public InstanceProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}

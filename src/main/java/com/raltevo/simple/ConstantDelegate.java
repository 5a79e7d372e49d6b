package com.raltevo.simple;

/**
 * Factory that always returns the same value.
 */
public final class ConstantDelegate implements Factory {

    public final Object value;

    public ConstantDelegate(Object obj) {
        this.value = obj;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {

        return value;
    }
}

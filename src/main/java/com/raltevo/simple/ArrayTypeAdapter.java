/*
 * Applies one element handler to each element of an array value in index order, so one parameter
 * can contribute several values to the same RequestAssembler.
 */
package com.raltevo.simple;

import java.lang.reflect.Array;

import javax.annotation.Nullable;

public class ArrayTypeAdapter extends ParamHandler<Object> {
    public final ParamHandler elementAdapter;

    public ArrayTypeAdapter(ParamHandler elementAdapter) {
        super();
        this.elementAdapter = elementAdapter;
    }

    // 对数组中的每个元素依次调用元素处理器
    @Override
    public void apply(RequestAssembler out, @Nullable Object value) {
        if (value != null) {
            // java.lang.reflect.Array handles primitive and object arrays alike; a null value adds
            // nothing.
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                ParamHandler typeAdapter = elementAdapter;
                Object elem = Array.get(value, i);
                typeAdapter.apply(out, elem);
            }

        }
    }
}

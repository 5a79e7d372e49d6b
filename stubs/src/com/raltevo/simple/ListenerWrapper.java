// Stand-in for the Play services success listener that wraps a Kotlin block (not served).
package com.raltevo.simple;

import kotlin.jvm.functions.Function1;

public final class ListenerWrapper {
    private final Function1<Object, ?> block;

    @SuppressWarnings("unchecked")
    public ListenerWrapper(Function1 block, int kind) {
        this.block = block;
    }

    public void onSuccess(Object result) {
        block.invoke(result);
    }
}

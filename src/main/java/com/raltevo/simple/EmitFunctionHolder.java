/*
 * Holds the shared EmitFunction under a TriFunction field typed for a collector, a value and a
 * Continuation.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitFunctionHolder {
    public static final TriFunction<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> emitFunction;

    static {
        emitFunction = EmitFunction.INSTANCE;
    }
}

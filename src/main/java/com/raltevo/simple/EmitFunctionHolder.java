package com.raltevo.simple;

public final class EmitFunctionHolder {
    /**
     * Typed view of EmitFunction.INSTANCE; both name one object.
     */
    public static final TriFunction<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> emitFunction;

    static {
        emitFunction = EmitFunction.INSTANCE;
    }
}

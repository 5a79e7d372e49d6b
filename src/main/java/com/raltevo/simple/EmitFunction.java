/*
 * Function reference exposing FlowCollector.emit as a three-argument TriFunction, with one shared
 * INSTANCE made at class load.
 */
package com.raltevo.simple;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitFunction extends FunctionReferenceImpl implements TriFunction {
    public static final EmitFunction INSTANCE;

    @Override
    public Object apply(Object arg0, Object arg1, Object arg2) {
        // Collector, value and Continuation arrive in that order; a wrong first or third type
        // fails the cast.
        return ((FlowCollector)arg0).emit(arg1, (Continuation)arg2);
    }

    static {
        INSTANCE = new EmitFunction();
    }

    public EmitFunction() {
        super(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}

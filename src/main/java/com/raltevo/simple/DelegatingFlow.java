/*
 * Exposes another StateFlow under this type, forwarding collect with the same collector and
 * continuation to the delegate.
 */
package com.raltevo.simple;

public final class DelegatingFlow<T> implements StateFlow<T>, Flow<T> {

    public final StateFlow<T> delegate;

    public DelegatingFlow(StateFlow<? extends T> stateFlow, CoroutineJob coroutineJob) {
        this.delegate = (StateFlow<T>) stateFlow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.delegate.collect(flowCollector, continuation);
    }
}

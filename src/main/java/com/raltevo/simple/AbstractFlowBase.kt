package com.raltevo.simple

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class AbstractFlowBase<T> : Flow<T> {
    /**
     * Collects this flow into the given [collector] through a [SafeCollector],
     * releasing the collector's intercepted continuation when done.
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // Every subclass is a SafeFlow, whose block does the emitting.
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            // Runs in finally so the intercepted continuation is released even when the block
            // throws or collection is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}

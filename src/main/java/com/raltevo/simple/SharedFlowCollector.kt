/*
 * Collector whose emit and onSubscription both throw NullPointerException. The file-level
 * suppression allows constructing the internal SafeCollector; onSubscription releases its
 * intercepted continuation in a finally block before the exception propagates.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.simple

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class SharedFlowCollector<T> : FlowCollector<T> {

    suspend fun onSubscription() {
        val safeCollector = SafeCollector(this, currentCoroutineContext())
        try {
            // No subscription action is attached, so running it fails
            throw NullPointerException()
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

}

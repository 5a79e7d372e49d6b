/*
 * Suspends the caller, then resumes it with the given exception from a Default dispatcher thread,
 * so the throw comes after a real suspension rather than inline.
 */
package com.raltevo.simple

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(e: Exception) {
    return suspendCoroutineUninterceptedOrReturn { cont ->
        kotlinx.coroutines.Dispatchers.Default.dispatch(cont.context, kotlinx.coroutines.Runnable {
            cont.intercepted().resumeWithException(e)
        })
        // This tells the runtime that the result arrives later through the dispatched resume.
        COROUTINE_SUSPENDED
    }
}

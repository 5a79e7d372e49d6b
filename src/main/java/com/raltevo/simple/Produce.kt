/*
 * Suspends the producer coroutine until its channel closes or the coroutine is cancelled, then
 * runs block in either case; the check rejects calls from any coroutine whose Job is not the
 * producer.
 */
package com.raltevo.simple

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun awaitClose(channel: ProducerScope<*>, block: () -> Unit) {
    check(coroutineContext[Job] === channel) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            channel.invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        block()
    }
}

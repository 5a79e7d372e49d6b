package com.raltevo.simple

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits every element received from [channel] into this collector,
 * cancelling the channel on exit when [closeOnExit] is set.
 */
suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, closeOnExit: Boolean) {
    // A throwing collector fails at once, before the channel is read or cancelled.
    if (this is ThrowingFlowCollector) throw error
    var cause: Throwable? = null
    try {
        for (e in channel) emit(e)
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // Only a CancellationException is passed on as the cause; any other failure or normal
        // completion cancels with a null cause.
        if (closeOnExit) channel.cancel(cause?.let { it as? CancellationException })
    }
}

/*
 * send, add and tryEmit all call trySend, which never suspends here because the channel is
 * unbounded and this class never closes it. Collection goes through receiveAsFlow, so with several
 * collectors each event reaches only one of them.
 */
package com.raltevo.simple

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-shot UI events from a view model: every event sent is delivered once and in order, a burst
 * included, and events sent while nobody collects wait for the next collector.
 */
class EventChannel<T> : Flow<T> {
    private val channel = Channel<T>(Channel.UNLIMITED)
    private val events = channel.receiveAsFlow()

    override suspend fun collect(collector: FlowCollector<T>) = events.collect(collector)

    fun send(event: T) {
        channel.trySend(event)
    }

    fun add(event: T) = send(event)

    fun tryEmit(event: T): Boolean = channel.trySend(event).isSuccess
}

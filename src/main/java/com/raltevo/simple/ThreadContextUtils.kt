package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextUtils {
    
    // Marker for a context without thread context elements
    private object ThreadContextMarker {
        override fun toString(): String = "NO_THREAD_ELEMENTS"
    }
    
    private val noThreadElements = ThreadContextMarker

    /**
     * Applies every ThreadContextElement of the context to the current thread and returns the
     * token that restoreThreadContext needs. A caller may pass an earlier count result (an Int or
     * a single element) to skip the counting fold.
     */
    fun updateThreadContext(
        context: CoroutineContext,
        oldState: Any?
    ): Any? {
        var state = oldState
        if (state == null) {
            // No state given: count the ThreadContextElements of the context
            state = context.fold(0, threadCountFolder)!!
        }
        
        return when {
            // With no elements, the marker is returned so that restore can return at once.
            state == 0 -> noThreadElements
            state is Int -> {
                // Coroutine with a bunch of ThreadContextElement -- collect them into an array
                val threadState = ThreadContextState(context, state)
                context.fold(threadState, threadStateCollector)
            }
            else -> {
                // Single element coroutine context -- use it as the state
                @Suppress("UNCHECKED_CAST")
                (state as ThreadContextElement<Any?>).updateThreadContext(context)
            }
        }
    }

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        when {
            oldState === noThreadElements -> return // do nothing
            oldState is ThreadContextState -> { // slow path
                // Elements are restored in reverse order of update, so the last one applied is
                // undone first.
                for (i in oldState.elements.indices.reversed()) {
                    oldState.elements[i]!!.restoreThreadContext(context, oldState.oldValues[i])
                }
            }
            else -> { // fast path if only one element
                // This cast is safe because we know oldState is from a single ThreadContextElement
                @Suppress("UNCHECKED_CAST")
                val element = context.fold(null, threadElementFinder) as ThreadContextElement<Any?>
                element.restoreThreadContext(context, oldState)
            }
        }
    }

    private class ThreadContextState(
        val context: CoroutineContext,
        size: Int
    ) {
        /**
         * Both arrays share index, so slot i holds element i and the value it replaced.
         */
        val oldValues = arrayOfNulls<Any>(size)
        val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
        var index = 0
    }

    // Counts the ThreadContextElements; a single one is returned as itself
    private object ThreadCountFolder : (Any?, CoroutineContext.Element) -> Any? {
        override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
            if (element is ThreadContextElement<*>) {
                val intValue = acc as? Int ?: 1
                return if (intValue == 0) {
                    element
                } else {
                    intValue + 1
                }
            }
            return acc
        }
    }

    private val threadCountFolder: (Any?, CoroutineContext.Element) -> Any? = ThreadCountFolder

    // Finds the first ThreadContextElement of the context
    private object ThreadElementFinder : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
        override fun invoke(acc: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
            return acc ?: (element as? ThreadContextElement<*>)
        }
    }

    private val threadElementFinder: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = ThreadElementFinder

    // Updates each ThreadContextElement and keeps it with its previous value so it can be restored later
    private object ThreadStateCollector : (ThreadContextState, CoroutineContext.Element) -> ThreadContextState {
        override fun invoke(state: ThreadContextState, element: CoroutineContext.Element): ThreadContextState {
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val threadElement = element as ThreadContextElement<Any?>
                // The value returned by the update is what restoreThreadContext later receives for
                // this element.
                val oldValue = threadElement.updateThreadContext(state.context)
                state.oldValues[state.index] = oldValue
                state.elements[state.index] = threadElement
                state.index++
            }
            return state
        }
    }

    private val threadStateCollector: (ThreadContextState, CoroutineContext.Element) -> ThreadContextState = ThreadStateCollector
}

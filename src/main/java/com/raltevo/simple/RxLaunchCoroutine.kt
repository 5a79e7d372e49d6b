/*
 * Runs holder.run in the given context, then passes any non-null result to holder.callback; a null
 * run skips the callback.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun <T> CoroutineScope.rxLaunch(
    context: CoroutineContext,
    holder: CoroutineCallbackHolder<T>
) {
    withContext(context) {
        holder.run?.invoke()
    }?.let {
        holder.callback?.invoke(it)
    }
}

/*
 * Kotlin wrappers around ViewExtKt's click helpers with a 500 ms default window. JvmName gives the
 * Java class the name ViewExt, and setRawClickListener keeps the Function1 overload from clashing
 * with the lambda one on the JVM.
 */
@file:JvmName("ViewExt")

package com.raltevo.simple

import android.view.View

/** Kotlin form of [ViewExtKt.setClickListener]: a second click within [interval] is ignored. */
fun View.setClickListener(interval: Long = 500L, handler: (View) -> Unit) {
    ViewExtKt.setClickListener(this, interval, handler, 0)
}

/** Kotlin form of [ViewExtKt.setDebouncedClickListener]. */
fun View.setDebouncedClickListener(debounceTime: Long = 500L, handler: (View) -> Unit) {
    ViewExtKt.setDebouncedClickListener(this, debounceTime, handler)
}

/** The same for the app's Java click handlers, which implement the raw Function1. */
@JvmName("setRawClickListener")
fun View.setClickListener(interval: Long = 500L, handler: Function1<*, *>) {
    ViewExtKt.setClickListener(this, interval, handler, 0)
}

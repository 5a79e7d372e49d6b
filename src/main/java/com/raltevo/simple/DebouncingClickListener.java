/*
 * Keeps a click callback alongside the throttling state that ThrottledClickListener sets up from
 * the once flag and the interval j.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

public final class DebouncingClickListener extends ThrottledClickListener {

    public final Function1<View, Unit> clickAction;

    @SuppressWarnings("unchecked")
    public DebouncingClickListener(long j, Function1<? super View, Unit> function1) {
        // Once defaults to false, so this listener throttles only by the interval j.
        this(false, j, function1);
    }

    /** With once set, one click blocks every once-mode listener for j milliseconds. */
    @SuppressWarnings("unchecked")
    public DebouncingClickListener(boolean once, long j, Function1<? super View, Unit> function1) {
        super(once, j);
        // Any function that accepts a supertype of View also accepts a View, so the cast lets the
        // field use an exact View parameter.
        this.clickAction = (Function1<View, Unit>) function1;
    }
}

package com.raltevo.simple;

import android.view.View;

public final class DebouncingClickListener extends ThrottledClickListener {

    public final Function1<View, Unit> clickAction;

    /**
     * The cast holds because a function taking any supertype of View also accepts a View.
     */
    @SuppressWarnings("unchecked")
    public DebouncingClickListener(long j, Function1<? super View, Unit> function1) {
        super(false, j);
        this.clickAction = (Function1<View, Unit>) function1;
    }
}

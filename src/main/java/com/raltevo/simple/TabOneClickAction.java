package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Marks tab one selected.
 */
public final class TabOneClickAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public TabOneClickAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        activity.setTabOneSelected(true);
        return Unit.INSTANCE;
    }
}

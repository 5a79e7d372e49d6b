package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Marks tab two selected.
 */
public final class TabTwoClickAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public TabTwoClickAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        activity.setTabTwoSelected(true);
        return Unit.INSTANCE;
    }
}

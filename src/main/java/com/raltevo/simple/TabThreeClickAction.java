package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Marks tab three selected.
 */
public final class TabThreeClickAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public TabThreeClickAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        activity.setTabThreeSelected(true);
        return Unit.INSTANCE;
    }
}

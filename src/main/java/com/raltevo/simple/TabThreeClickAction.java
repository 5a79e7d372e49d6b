/*
 * Click function for tab three: the tab is marked selected first, then a MainActivityLauncher with
 * code 0 is posted to the main handler, so the launch runs on a later loop pass and not inside the
 * click.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Marks tab three selected and opens the simultaneous translation screen; the tab is cleared again
 * 500 ms later.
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
        MainThreadUtils.MAIN_HANDLER.post(new MainActivityLauncher(activity, 0));
        return Unit.INSTANCE;
    }
}

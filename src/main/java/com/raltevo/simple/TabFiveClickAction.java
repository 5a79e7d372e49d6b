/*
 * Click function for tab five: it marks the tab selected at once and then posts a
 * MainActivityLauncher with code 2 to the main handler, so the launch runs on a later loop pass
 * rather than inside the click.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Marks tab five selected and opens the voice translation screen; the tab is cleared again
 * 500 ms later.
 */
public final class TabFiveClickAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public TabFiveClickAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        activity.setTabFiveSelected(true);
        MainThreadUtils.MAIN_HANDLER.post(new MainActivityLauncher(activity, 2));
        return Unit.INSTANCE;
    }
}

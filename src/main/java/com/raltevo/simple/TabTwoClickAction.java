/*
 * Click function for tab two: it marks the tab selected immediately and posts a
 * MainActivityLauncher with code 6 to the main handler, so the launch happens after the click has
 * returned.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Marks tab two selected and opens the settings screen; the tab is cleared again
 * 500 ms later.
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
        MainThreadUtils.MAIN_HANDLER.post(new MainActivityLauncher(activity, 6));
        return Unit.INSTANCE;
    }
}

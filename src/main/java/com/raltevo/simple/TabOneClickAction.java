/*
 * Click function for tab one: it marks the tab selected at once, then posts a MainActivityLauncher
 * with code 4 to the main handler, so the launch runs after the click returns rather than inside
 * it.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Marks tab one selected and opens the camera translation screen; the tab is cleared again
 * 500 ms later.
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
        MainThreadUtils.MAIN_HANDLER.post(new MainActivityLauncher(activity, 4));
        return Unit.INSTANCE;
    }
}

/*
 * A Kotlin one-argument function object; invoking it ignores the clicked view, finishes the held
 * SettingActivity and returns Unit.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.raltevo.simple.module.setting.SettingActivity;

/**
 * Back button of the settings screen: closes it.
 */
public final class ClickAction extends Lambda implements Function1 {
    public final SettingActivity activity;

    public ClickAction(SettingActivity activity) {
        // The 1 passed up is the function's arity: it takes one argument, the clicked view.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        activity.finish();
        return Unit.INSTANCE;
    }
}

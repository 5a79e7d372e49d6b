/*
 * A one-argument Kotlin function that ignores its argument, finishes the WxLoginActivity it holds,
 * and returns Unit.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.raltevo.simple.login.WxLoginActivity;

public final class WxLoginCloseClick extends Lambda implements Function1 {
    public final WxLoginActivity activity;

    public WxLoginCloseClick(WxLoginActivity wxLoginActivity) {
        // Arity 1 matches Function1.
        super(1);
        this.activity = wxLoginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}

/*
 * A Kotlin one-argument lambda that ignores its view and only finishes the deletion page, leaving
 * every stored value as it was.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.raltevo.simple.module.setting.LogoutActivity;

/**
 * Close button of the account deletion page: leaves it without deleting.
 */
public final class LogoutClickListener extends Lambda implements Function1 {
    public final LogoutActivity activity;

    public LogoutClickListener(LogoutActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        activity.finish();
        // Unit.INSTANCE is what a Kotlin lambda returning Unit must return when written in Java.
        return Unit.INSTANCE;
    }
}

/*
 * Function object used as a click handler. It finishes the about screen activity it was built
 * with, whatever view was clicked.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.raltevo.simple.module.setting.AboutUsActivity;

public final class FinishClickListener extends Lambda implements Function1 {
    public final AboutUsActivity activity;

    public FinishClickListener(AboutUsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument must be a non-null View; null or another type throws before finish runs.
        Intrinsics.checkNotNullParameter((View) arg, "it");
        activity.finish();
        return Unit.INSTANCE;
    }
}

/*
 * Close-button click handler that sends the view model the same back action a back press sends.
 */
package com.raltevo.simple.module.vip;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CloseClickListener extends Lambda implements Function1 {
    public final VipSingleItemActivity activity;

    public CloseClickListener(
            VipSingleItemActivity activity  ) {
        // Arity 1: invoked with the clicked view.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        // Fails fast on a null view before touching the view model.
        Intrinsics.checkNotNullParameter(view, "it");
        VipSingleViewModel vm =  activity.viewModel;
        if (vm!=null){
            vm.handleIntent(new VipAction.BackAction());
        }
        // Function1 must return a value, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}

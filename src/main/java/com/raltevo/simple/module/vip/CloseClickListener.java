package com.raltevo.simple.module.vip;

import android.view.View;

import com.raltevo.simple.Function1;
import com.raltevo.simple.Intrinsics;
import com.raltevo.simple.LambdaBase;
import com.raltevo.simple.Unit;

public final class CloseClickListener extends LambdaBase implements Function1 {
    public final VipSingleItemActivity activity;

    public CloseClickListener(
            VipSingleItemActivity activity  ) {
        super(1);
        this.activity = activity;
    }

    /**
     * Sends the same BackAction as the system back key, without checking backConfirmEnabled. A
     * click before viewModel is set is dropped.
     */
    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "it");
        VipSingleViewModel vm =  activity.viewModel;
        if (vm!=null){
            vm.handleIntent(new VipAction.BackAction());
        }
        return Unit.INSTANCE;
    }
}

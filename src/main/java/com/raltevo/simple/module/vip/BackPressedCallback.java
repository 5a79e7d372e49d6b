/*
 * Routes system back presses on the VIP single-item screen to its view model as a back action.
 */
package com.raltevo.simple.module.vip;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallback extends OnBackPressedCallback{
    public final VipSingleItemActivity activity;
    public BackPressedCallback(VipSingleItemActivity activity){
        super(true);
        this.activity = activity;
    }
    @Override
    public void handleOnBackPressed() {
        // The callback has been enabled since construction, so with this flag off the press is
        // consumed and ignored.
        if (activity.backConfirmEnabled){
            VipSingleViewModel vm = activity.viewModel;
            if (vm != null){
                vm.handleIntent(new VipAction.BackAction());
            }
        }
    }
}

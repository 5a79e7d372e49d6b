/*
 * Click handler for pay way 1: marks the clicked view selected, clears the way-0 icon so only one
 * way shows as selected, and tells the view model that way 1 was chosen.
 */
package com.raltevo.simple.module.vip;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.raltevo.simple.VipSingleItemBinding;

public final class SelectPayWayOneListener extends Lambda implements Function1 {
    public final VipSingleItemActivity activity;

    public SelectPayWayOneListener(VipSingleItemActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        View it = (View) o;
        it.setSelected(true);
        VipSingleItemBinding binding = (VipSingleItemBinding) activity.binding;
        // With no binding, the other icon is left as it is, but the action still goes out.
        ImageView payWayZeroIcon = binding != null ? binding.payWayZeroIcon : null;
        if (payWayZeroIcon != null) {
            payWayZeroIcon.setSelected(false);
        }
        VipSingleViewModel vm = activity.viewModel;
        if (vm != null) {
            vm.handleIntent(new VipAction.PayWaysSelectedAction(1));
        }
        return Unit.INSTANCE;
    }
}

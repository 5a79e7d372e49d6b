/*
 * Mirror of the way-1 handler for pay way 0: selects the clicked view, deselects the way-1 icon
 * and reports way 0 to the view model.
 */
package com.raltevo.simple.module.vip;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.raltevo.simple.VipSingleItemBinding;

public final class SelectPayWayZeroListener extends Lambda implements Function1 {
    public final VipSingleItemActivity activity;

    public SelectPayWayZeroListener(VipSingleItemActivity activity) {
        super(1);
        this.activity= activity;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        // Throws on a null view before any selection state changes.
        Intrinsics.checkNotNullParameter(view, "it");
        view.setSelected(true);
        VipSingleItemBinding binding = (VipSingleItemBinding) activity.binding;
        ImageView payWayOneIcon = binding != null ? binding.payWayOneIcon : null;
        if (payWayOneIcon != null) {
            payWayOneIcon.setSelected(false);
        }
        VipSingleViewModel vm = activity.viewModel;
        if (vm!=null){
            // Index 0 here pairs with 1 in the other handler; these are the only two values the
            // listeners send.
            vm.handleIntent(new VipAction.PayWaysSelectedAction(0));
        }
        return Unit.INSTANCE;
    }
}

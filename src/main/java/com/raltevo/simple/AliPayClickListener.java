/*
 * A Kotlin Function1 that the exit dialog calls with the tapped Alipay icon. It marks that icon
 * selected, clears otherIcon, and writes "pay_type_alipay" into the dialog's selectedPayType
 * field.
 */
package com.raltevo.simple;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Picks Alipay in the exit dialog: its icon selected, the other one not.
 */
public final class AliPayClickListener extends Lambda implements Function1 {
    public final VipExitDetainmentDialog dialog;
    public final View otherIcon;

    public AliPayClickListener(VipExitDetainmentDialog dialog, View otherIcon) {
        // 1 is the lambda's arity, the single argument that invoke receives.
        super(1);
        this.dialog = dialog;
        this.otherIcon = otherIcon;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a View; anything else throws a ClassCastException.
        View view = (View) o;
        view.setSelected(true);
        otherIcon.setSelected(false);
        dialog.selectedPayType = "pay_type_alipay";
        return Unit.INSTANCE;
    }
}

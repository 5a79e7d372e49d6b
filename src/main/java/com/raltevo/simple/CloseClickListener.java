package com.raltevo.simple;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The exit dialog's close icon: the dialog goes and its listener hears it.
 */
public final class CloseClickListener extends Lambda implements Function1 {
    public final VipExitDetainmentDialog dialog;

    public CloseClickListener(VipExitDetainmentDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        dialog.dismissAllowingStateLoss();
        if (dialog.listener != null) {
            dialog.listener.onDismiss();
        }
        return Unit.INSTANCE;
    }
}

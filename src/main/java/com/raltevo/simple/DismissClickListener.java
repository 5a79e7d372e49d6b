/*
 * Click handler for an action dialog. It runs the dialog's optional onDismiss callback first, then
 * dismisses the dialog.
 */
package com.raltevo.simple;

import android.view.View;

public final class DismissClickListener extends LambdaBase implements Function1 {
    public final ActionDialog dialog;

    public DismissClickListener(ActionDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object view) {
        ActionDialog this_ = this.dialog;
        Intrinsics.checkNotNullParameter((View) view, "it");
        Function0<Unit> callback = this_.onDismiss;
        // A null onDismiss is skipped, and the dialog is dismissed either way.
        if (callback != null) {
            callback.invoke();
        }
        this_.dismiss();
        return Unit.INSTANCE;
    }
}

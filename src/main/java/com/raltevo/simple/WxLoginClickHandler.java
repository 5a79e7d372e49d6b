/*
 * Click callback for the login screen. When the agreement text view exists and is not selected, it
 * shows AgreementTipDialog with a LoginCheckAction listener instead of logging in. Otherwise,
 * including when the binding or the view is null, it starts the login directly.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import com.raltevo.simple.login.WxLoginActivity;

// Shows a tip dialog while the agreement text is not selected, otherwise starts the login
public final class WxLoginClickHandler extends Lambda implements Function1 {

    public final WxLoginActivity loginActivity;

    public WxLoginClickHandler(WxLoginActivity loginActivity) {
        // Arity 1 matches Function1; the clicked view passed to invoke is not used, and invoke
        // returns Unit.
        super(1);
        this.loginActivity = loginActivity;
    }

    @Override
    public Object invoke(Object view) {
        boolean shouldShowTip = false;
        if (loginActivity.binding != null) {
            TextView agreementText = loginActivity.binding.agreementText;
            if (agreementText != null && !agreementText.isSelected()) {
                shouldShowTip = true;
            }
        }
        if (shouldShowTip) {
            AgreementTipDialog dialog = new AgreementTipDialog(loginActivity);
            dialog.listener = new LoginCheckAction(loginActivity);
            dialog.show();
        } else {
            WxLoginActivity.startLogin(loginActivity);
        }
        return Unit.INSTANCE;
    }
}

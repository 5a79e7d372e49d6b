/*
 * Link-span click that opens the user agreement page in WebClientActivity. It passes the agreement
 * URL and title from the dialog's resources in a Bundle under the keys "url" and "title".
 */
package com.raltevo.simple;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.phototranslate.photo.R;
import com.raltevo.simple.login.WxLoginActivity;
import com.raltevo.simple.module.setting.WebClientActivity;

public final class WebAgreementClickListener extends WxLoginActivity.LinkSpan {
    public final AgreementDialog dialog;

    public WebAgreementClickListener(AgreementDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Both strings are read from the dialog's context at click time, so they follow the
        // resources in use at that moment.
        bundle.putString("url", this.dialog.getContext().getResources().getString(R.string.ts_user_agreement_url));
        bundle.putString("title", this.dialog.getContext().getString(R.string.ts_user_protocol_str));
        Context context = this.dialog.getContext();
        // The activity is launched from the dialog's context, not from the clicked view's context.
        WebClientActivity.launch(context, bundle);
    }
}

/*
 * Click handler for the about screen that opens the web client activity on the user agreement
 * page. invoke ignores its argument and builds a bundle from the "url" and "title" string
 * resources. It then launches the web client from the stored activity and returns Unit.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.phototranslate.photo.R;
import com.raltevo.simple.module.setting.AboutUsActivity;
import com.raltevo.simple.module.setting.WebClientActivity;

public final class UserAgreementClickAction extends Lambda implements Function1 {
    public final AboutUsActivity activity;

    public UserAgreementClickAction(AboutUsActivity aboutUsActivity) {
        // The 1 is the lambda's arity, which matches the single argument of Function1.
        super(1);
        this.activity = aboutUsActivity;
    }

    @Override
    public Object invoke(Object view) {
        AboutUsActivity activity = this.activity;
        Bundle bundle = new Bundle();
        AboutUsActivity target = this.activity;
        bundle.putString("url", target.getString(R.string.ts_user_agreement_url));
        bundle.putString("title", target.getString(R.string.ts_user_protocol_str));
        WebClientActivity.launch(activity, bundle);
        return Unit.INSTANCE;
    }
}

/*
 * A Kotlin one-argument function, usable as a click handler, that ignores its argument and
 * launches WebClientActivity with a bundle built from string resources.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.phototranslate.photo.R;
import com.raltevo.simple.module.setting.AboutUsActivity;
import com.raltevo.simple.module.setting.WebClientActivity;

/**
 * Click callback that opens the subscription agreement in WebClientActivity.
 */
public final class SubscriptionAgreementClickAction extends Lambda implements Function1 {
    public final AboutUsActivity activity;

    public SubscriptionAgreementClickAction(AboutUsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        // The keys url and title are what the bundle carries to WebClientActivity.launch; both
        // values are read through the activity, so they come from its resources.
        Bundle bundle = new Bundle();
        bundle.putString("url", activity.getString(R.string.ts_vip_agreement_url));
        bundle.putString("title", activity.getString(R.string.ts_subscription));
        WebClientActivity.launch(activity, bundle);
        return Unit.INSTANCE;
    }
}

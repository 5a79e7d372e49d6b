/*
 * Opens the privacy policy in WebClientActivity when clicked. onClick builds a Bundle whose url
 * and title come from string resources of the stored MultipleProductActivity, then starts the page
 * from that activity.
 */
package com.raltevo.simple.module.multiple;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.phototranslate.photo.R;
import com.raltevo.simple.module.setting.WebClientActivity;

/**
 * 隐私政策点击事件监听器
 */
public final class PrivacyPolicyClickListener extends MultipleProductActivity.LinkClickListener {

    public final MultipleProductActivity activity;

    public PrivacyPolicyClickListener(MultipleProductActivity activity) {
        super(null, 1);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MultipleProductActivity activity = this.activity;

        Bundle bundle = new Bundle();
        bundle.putString("url", activity.getResources().getString(R.string.ts_privacy_policy_url));
        bundle.putString("title", activity.getString(R.string.ts_privacy_policy));
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intent intent = new Intent(activity, WebClientActivity.class);
        // Both strings travel as intent extras under the keys url and title, which is how the
        // destination receives them.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}

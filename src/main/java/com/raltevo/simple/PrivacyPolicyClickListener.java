/*
 * Click handler for a link on the VIP screen that opens WebClientActivity on the privacy policy,
 * passing the URL and title from string resources as the url and title extras.
 */
package com.raltevo.simple;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.phototranslate.photo.R;
import com.raltevo.simple.module.multiple.MultipleProductActivity;
import com.raltevo.simple.module.setting.WebClientActivity;
import com.raltevo.simple.module.vip.VipSingleItemActivity;

// Opens the privacy policy page from the VIP screen
public final class PrivacyPolicyClickListener extends MultipleProductActivity.LinkClickListener {

    public final VipSingleItemActivity activity;

    public PrivacyPolicyClickListener(VipSingleItemActivity activity) {
        super("#FFFFFF", 0);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", activity.getResources().getString(R.string.ts_privacy_policy_url));
        bundle.putString("title", activity.getString(R.string.ts_privacy_policy));
        // The activity itself is the launch context, so the intent needs no new-task flag.
        Intent intent = new Intent(activity, WebClientActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}

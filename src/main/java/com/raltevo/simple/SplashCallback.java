/*
 * Handles SplashActivity's option dialog. onFinish closes the activity. Accepting the user
 * agreement first stores true under "k_uapy" in SpCacheStore, then navigates to the main screen.
 */
package com.raltevo.simple;

import com.raltevo.simple.module.splash.SplashActivity;

public final class SplashCallback implements OptionDialog.OptionListener {

    public final SplashActivity activity;

    @Override
    public void onFinish() {
        activity.finish();
    }

    @Override
    public void onUserAgreementAccepted() {
        SpCacheStore companion = SpCacheStore.Companion;
        SpCacheStore.getInstance().put("k_uapy", true);
        int i2 = SplashActivity.INITIAL_STATE;
        activity.navigateToMain();
    }

    public SplashCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}

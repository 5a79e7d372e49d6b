/*
 * Splash screen that makes its window full-screen and then branches on a stored flag. When the
 * boolean under k_uapy is set, it schedules a NetworkLostRunnable on the main handler. Otherwise
 * it shows an OptionDialog whose callback is a SplashCallback. navigateToMain is the exit path: it
 * marks k_iail, initialises the SDKs, sends the start events and replaces the splash with
 * MainActivity.
 */
package com.raltevo.simple.module.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.phototranslate.photo.R;
import com.raltevo.simple.AppContext;
import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.EventTracker;
import com.raltevo.simple.ImageBinding;
import com.raltevo.simple.MainActivity;
import com.raltevo.simple.MainThreadUtils;
import com.raltevo.simple.MyApplication;
import com.raltevo.simple.NetworkLostRunnable;
import com.raltevo.simple.OptionDialog;
import com.raltevo.simple.ReportConfig;
import com.raltevo.simple.ReportGuard;
import com.raltevo.simple.ReportHelper;
import com.raltevo.simple.SpCacheStore;
import com.raltevo.simple.SplashCallback;
import com.raltevo.simple.StatusBarUtils;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends BaseActivity<ImageBinding> {
    public static final int INITIAL_STATE = 0;

    public SplashActivity() {
        super(R.layout.activity_splash);
    }

    @Override // com.raltevo.simple.BaseActivity
    public void setupView(Bundle savedInstanceState) {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(4614);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // layoutInDisplayCutoutMode exists only from API 28 onward, so older devices skip this
            // assignment.
            if (Build.VERSION.SDK_INT >= 28) {
                attributes.layoutInDisplayCutoutMode = 1;
            }
        }
        boolean accepted = SpCacheStore.getInstance().getPreferences().getBoolean("k_uapy", false);
        if (accepted) {
            NetworkLostRunnable r = new NetworkLostRunnable(this);
            // The runnable runs 1500 ms later on the main thread. Returning here means the dialog
            // is never built while the flag is set.
            MainThreadUtils.MAIN_HANDLER.postDelayed(r, 1500L);
            return;
        }
        OptionDialog dialog = new OptionDialog(this);
        dialog.show();
        dialog.callback = new SplashCallback(this);
    }

    public final void navigateToMain() {
        SpCacheStore.getInstance().putBoolean("k_iail", true);
        MyApplication.instance.initSdks();
        try {
            ReportConfig config = ReportHelper.config;
            // The start report goes out only when ReportGuard allows it for the configured
            // reporter and settings. Any exception from the check or the send is caught, so
            // navigation continues regardless.
            if (ReportGuard.canReport(config.reporter, config.settings)) {
                ReportHelper.sendEvent("start", null);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        EventTracker.onEvent(AppContext.context, "start_umeng", null);
        StatusBarUtils.setLightStatusBar(this, true);
        // MainActivity is started before finish(), with into_alpha and out_alpha applied to this
        // transition, so the splash does not stay on the back stack.
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.into_alpha, R.anim.out_alpha);
        finish();
    }
}

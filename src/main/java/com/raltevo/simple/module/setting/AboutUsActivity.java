/*
 * Builds the about screen once in initView. It installs a TopInsetListener on the root, shows the
 * version text, starts AboutUsPageDataCoroutine in the activity's lifecycle scope, and hooks each
 * entry row, the back button and the app icon to its own click handler. Each view is read from the
 * inherited, nullable binding and skipped if absent, so a missing view only loses its handler.
 * clickCount is a public counter that onDestroy resets.
 */
package com.raltevo.simple.module.setting;

import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.phototranslate.photo.R;
import com.raltevo.simple.ActivityAboutUsBinding;
import com.raltevo.simple.AboutUsPageDataCoroutine;
import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.ClickListener;
import com.raltevo.simple.CoroutineLauncher;
import com.raltevo.simple.FeedbackClickListener;
import com.raltevo.simple.FinishClickListener;
import com.raltevo.simple.PrivacyClickListener;
import com.raltevo.simple.SubscriptionAgreementClickAction;
import com.raltevo.simple.TopInsetListener;
import com.raltevo.simple.UserAgreementClickAction;
import com.raltevo.simple.ViewExtKt;

/**
 * 关于我们页面
 */
public final class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    /**
     * Public and mutable; within this class it is only written, to 0, in onDestroy.
     */
    public int clickCount;

    public AboutUsActivity() {
        super(R.layout.activity_about_us);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ConstraintLayout rootLayout = this.binding != null
                ? this.binding.rootLayout
                : null;

        if (rootLayout != null) {
            ConstraintLayout view = rootLayout;
            ViewCompat.setOnApplyWindowInsetsListener(view,
                    new TopInsetListener(view, 2)
            );
        }

        TextView textView = binding != null ? binding.versionText : null;
        if (textView != null) {
            // The version is the fixed string 3.0.0, passed as the format argument of
            // ts_version_code rather than read from the installed package, so it has to be edited
            // by hand for each release.
            textView.setText(getString(R.string.ts_version_code, "3.0.0"));
        }

        // lifecycleScope cancels the coroutine when the activity is destroyed, so the page-data
        // work does not run past the screen's life.
        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null, 0,
                new AboutUsPageDataCoroutine(this),
                3, null
        );

        ActivityAboutUsBinding binding2 = this.binding;
        AppCompatTextView userAgreement = binding2 != null ? binding2.userAgreementText : null;
        if (userAgreement != null) {
            AppCompatTextView view = userAgreement;
            // The user agreement, privacy, subscription and feedback rows each get a handler built
            // with this activity, attached through the same ViewExtKt helper with the same
            // arguments.
            ViewExtKt.setDebouncedClickListener(view, 0L,
                    new UserAgreementClickAction(this),
                    1
            );
        }

        ActivityAboutUsBinding binding3 = this.binding;
        AppCompatTextView privacy = binding3 != null ? binding3.privacyText : null;
        if (privacy != null) {
            AppCompatTextView view = privacy;
            ViewExtKt.setDebouncedClickListener(view, 0L,
                    new PrivacyClickListener(this),
                    1
            );
        }

        ActivityAboutUsBinding binding4 = this.binding;
        AppCompatTextView subscription = binding4 != null ? binding4.subscriptionText : null;
        if (subscription != null) {
            AppCompatTextView view = subscription;
            ViewExtKt.setDebouncedClickListener(view, 0L,
                    new SubscriptionAgreementClickAction(this),
                    1
            );
        }

        ActivityAboutUsBinding binding5 = this.binding;
        AppCompatTextView feedback = binding5 != null ? binding5.feedbackText : null;
        if (feedback != null) {
            AppCompatTextView view = feedback;
            ViewExtKt.setDebouncedClickListener(view, 0L,
                    new FeedbackClickListener(this),
                    1
            );
        }

        // The experience plan and account deletion entries open their pages.
        if (binding != null) {
            ViewExtKt.setDebouncedClickListener(binding.experiencePlanText, 0L, view -> {
                // These intents carry no extras; both target activities are started from this one
                // as plain explicit launches.
                startActivity(new Intent(this, ExperiencePlanActivity.class));
                return Unit.INSTANCE;
            }, 1);
            ViewExtKt.setDebouncedClickListener(binding.vipLabel, 0L, view -> {
                // The vipLabel view is the entry that leads to LogoutActivity.
                startActivity(new Intent(this, LogoutActivity.class));
                return Unit.INSTANCE;
            }, 1);
        }

        ActivityAboutUsBinding binding6 = this.binding;
        AppCompatImageView backButton = binding6 != null ? binding6.backButton : null;
        if (backButton != null) {
            AppCompatImageView view = backButton;
            ViewExtKt.setDebouncedClickListener(view, 0L,
                    new FinishClickListener(this),
                    1
            );
        }

        ActivityAboutUsBinding binding7 = this.binding;
        ImageView appIcon = binding7 != null
                ? binding7.appIcon

                : null;
        if (appIcon != null) {
            // The icon is wired with the plain View listener rather than through ViewExtKt, so
            // each tap is handed straight to ClickListener.
            appIcon.setOnClickListener(new ClickListener(this));
        }

    }

    @Override
    public void onDestroy() {
        // The counter is zeroed before the superclass teardown runs.
        clickCount = 0;

        super.onDestroy();
    }

    static {
        int defaultIndex = 0;
        DEFAULT_INDEX = defaultIndex;
    }

    public static final int DEFAULT_INDEX;
}

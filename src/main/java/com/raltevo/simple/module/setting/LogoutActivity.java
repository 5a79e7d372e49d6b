/*
 * Sets up the account deletion screen from its layout binding. The root view receives insets
 * through InsetHeightListener, and toggleText gets a plain ClickListener. The close button gets a
 * LogoutClickListener through ViewExtKt.setDebouncedClickListener, and the logout button a
 * LogoutLongClickListener through ViewExtKt.setClickListener. Every view is taken from the
 * nullable inherited binding and left without a handler when absent.
 */
package com.raltevo.simple.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.phototranslate.photo.R;
import com.raltevo.simple.ActivityLogoutLayoutBinding;
import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.ClickListener;
import com.raltevo.simple.InsetHeightListener;
import com.raltevo.simple.LogoutClickListener;
import com.raltevo.simple.LogoutLongClickListener;
import com.raltevo.simple.ViewExtKt;

/**
 * 注销页面
 */
public final class LogoutActivity extends BaseActivity<ActivityLogoutLayoutBinding> {

    public LogoutActivity() {
        super(R.layout.activity_logout_layout);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View rootView = this.binding != null
                ? this.binding.rootView
                : null;

        if (rootView != null) {
            View view = rootView;
            // This root's window insets go to InsetHeightListener, not to the TopInsetListener
            // used by the other screens here.
            ViewCompat.setOnApplyWindowInsetsListener(view,
                    new InsetHeightListener(view, 3));
        }

        ActivityLogoutLayoutBinding binding2 = this.binding;
        TextView cancelText = null;

        if (binding2 != null) {
            cancelText = binding2.toggleText;
        }

        if (cancelText != null) {
            TextView view = cancelText;
            // Each handler on this screen is built with this activity, giving it the screen that
            // owns the clicked view.
            view.setOnClickListener(new ClickListener(this));
        }
        ActivityLogoutLayoutBinding binding3 = this.binding;
        AppCompatImageView imageView = null;

        if (binding3 != null) {
            imageView = binding3.closeButton;
        }

        if (imageView != null) {
            AppCompatImageView view = imageView;
            ViewExtKt.setDebouncedClickListener(view, 0L,
                    new LogoutClickListener(this),
                    1);
        }
        ActivityLogoutLayoutBinding binding4 = this.binding;

        AppCompatTextView appCompatTextView = null;

        if (binding4 != null) {
            appCompatTextView = binding4.logoutButton;
        }

        if (appCompatTextView != null) {
            AppCompatTextView view = appCompatTextView;
            // This button alone uses setClickListener instead of setDebouncedClickListener; its
            // handler is a LogoutLongClickListener built on this activity.
            ViewExtKt.setClickListener(view, 0L,
                    new LogoutLongClickListener(this),
                    1);
        }

    }

    static {
        int defaultIndex = 0;
        DEFAULT_INDEX = defaultIndex;
    }

    public static final int DEFAULT_INDEX;
}

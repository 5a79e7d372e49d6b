/*
 * One click handler serves both buttons of the prompt, telling them apart by kind.
 */
package com.raltevo.simple;

import android.content.Intent;
import android.view.View;

import com.raltevo.simple.login.WxLoginActivity;
import com.raltevo.simple.module.bind.BindAccountActivity;

/**
 * Buttons of the bind-account prompt: kind 0 opens the login page, kind 1 declines; both close
 * the prompt.
 */
public final class BindClickListener implements View.OnClickListener {
    public final BindAccountActivity activity;
    public final int kind;

    public BindClickListener(BindAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 opens the login page; every other kind, 1 included, just closes.
        if (kind == 0) {
            activity.startActivity(new Intent(activity, WxLoginActivity.class));
        }
        // Runs for every kind, after any new screen has been started.
        activity.finish();
    }
}

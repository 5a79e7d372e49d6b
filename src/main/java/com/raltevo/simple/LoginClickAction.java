/*
 * A Kotlin one-argument lambda, written as a class, that the settings screen runs when the
 * nickname line is tapped; the view it receives is ignored. The page to open is chosen at tap time
 * from whether UserInfoStore holds a user.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import com.raltevo.simple.login.WxLoginActivity;
import com.raltevo.simple.module.setting.AboutUsActivity;
import com.raltevo.simple.module.setting.SettingActivity;

/**
 * Nickname line of the settings screen: the login page while no user is stored, else About us.
 */
public final class LoginClickAction extends Lambda implements Function1 {
    public final SettingActivity activity;

    public LoginClickAction(SettingActivity activity) {
        // 1 is the lambda's arity, matching Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        // The user is read on each tap, so signing in or out changes the target page without
        // rebuilding the listener.
        Class<?> page = UserInfoStore.getInstance().getUserInfo() == null ? WxLoginActivity.class : AboutUsActivity.class;
        activity.startActivity(new Intent(activity, page));
        return Unit.INSTANCE;
    }
}

/*
 * Reads UserInfoStore on every tap, so a login or purchase since the last tap takes effect at
 * once. openProductPage is static and takes any Activity. It picks the page class from
 * AppSettings2's multiple-product switch and tags the intent with the fromSource extra.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Intent;

import com.raltevo.simple.login.WxLoginActivity;
import com.raltevo.simple.module.multiple.MultipleProductActivity;
import com.raltevo.simple.module.setting.SettingActivity;
import com.raltevo.simple.module.vip.VipSingleItemActivity;

/**
 * VIP line of the settings screen: with no user it opens the login page, for a user who is not
 * VIP the purchase page; a VIP's tap does nothing.
 */
public final class VipClickAction extends Lambda implements Function1 {
    public final SettingActivity activity;

    public VipClickAction(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        UserInfoStore store = UserInfoStore.getInstance();
        // Null user info means nobody is signed in; the VIP check runs only when there is a user.
        if (store.getUserInfo() == null) {
            activity.startActivity(new Intent(activity, WxLoginActivity.class));
        } else if (!store.isVip()) {
            openProductPage(activity);
        }
        return Unit.INSTANCE;
    }

    /** The purchase page the remote config picks, with "setting" as its source. */
    public static void openProductPage(Activity activity) {
        // With the switch on, MultipleProductActivity opens; otherwise VipSingleItemActivity
        // opens.
        Class<?> page = AppSettings2.instance.isMultipleProductEnabled() ? MultipleProductActivity.class : VipSingleItemActivity.class;
        Intent intent = new Intent(activity, page);
        intent.putExtra("fromSource", "setting");
        activity.startActivity(intent);
    }
}

/*
 * Runs as the delete button's tap handler and ignores the view it receives. All three writes go
 * through the same UserInfoStore instance, and the page closes only after they and the toast have
 * been issued.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.phototranslate.photo.R;
import com.raltevo.simple.module.setting.LogoutActivity;

/**
 * Delete button of the account deletion page: removes the stored user and its VIP state from this
 * device (the server has no deletion call), then closes the page.
 */
public final class LogoutLongClickListener extends Lambda implements Function1 {
    public final LogoutActivity activity;

    public LogoutLongClickListener(LogoutActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        UserInfoStore store = UserInfoStore.getInstance();
        store.setUserInfo(null);
        // The VIP flag and its end time are reset together, so neither is left describing the
        // removed account.
        store.putBoolean("key_vip_state", false);
        store.putLong("key_vip_finish_at", 0L);
        GsonToastUtils.showToastRes(R.string.ts_account_deleted);
        activity.finish();
        return Unit.INSTANCE;
    }
}

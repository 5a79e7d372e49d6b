/*
 * Handles three different settings-screen clicks in one listener, choosing the action from the
 * kind fixed at construction; the activity starts screens and serves as the context for the
 * purchase page.
 */
package com.raltevo.simple;

import android.content.Intent;
import android.view.View;

import com.raltevo.simple.module.setting.AboutUsActivity;
import com.raltevo.simple.module.setting.SettingActivity;

/**
 * Clicks on the settings screen, told apart by kind: 0 the auto-play switch (flips it and saves
 * "key_is_auto_play"), 1 the VIP banner (purchase page), 2 the user card (About us).
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public SettingClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A kind other than 0, 1 or 2 matches no case, and the click does nothing.
        switch (kind) {
            case 0: {
                // The view's selected state is the switch's value: pressing a selected view turns
                // it off and stores false, so view and setting stay in step.
                boolean autoPlay = !view.isSelected();
                view.setSelected(autoPlay);
                AppSettings.INSTANCE.putBoolean("key_is_auto_play", autoPlay);
                break;
            }
            case 1:
                VipClickAction.openProductPage(activity);
                break;
            case 2:
                activity.startActivity(new Intent(activity, AboutUsActivity.class));
                break;
        }
    }
}

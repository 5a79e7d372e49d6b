/*
 * Runnable for MainActivity's navigation, each instance bound to one activity and an action
 * number. Values 0, 2, 4 and 6 each start a screen and pair with the next value. The default
 * branch covers 7 and any value outside 0 to 6, and clears tab two.
 */
package com.raltevo.simple;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.raltevo.simple.module.camera.preview.CameraTranslationActivity;
import com.raltevo.simple.module.setting.SettingActivity;
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationActivity;
import com.raltevo.simple.module.voice.VoiceTranslationActivity;

public final class MainActivityLauncher implements Runnable {
    public final int action;
    public final MainActivity mainActivity;

    public MainActivityLauncher(MainActivity mainActivity, int action) {
        this.action = action;
        // Every case, including default, stores the activity, so the action value does not affect
        // construction.
        switch (action) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                this.mainActivity = mainActivity;
                return;
        }
    }

    // Even actions open a screen and post the following odd action, which clears the tab's selected state 500 ms later.
    @Override
    public final void run() {
        switch (this.action) {
            // 0 opens the simultaneous translation screen; the follow-up action 1 clears tab
            // three.
            case 0:
                MainActivity mainActivity = this.mainActivity;
                // Throws NullPointerException naming "this$0" if the activity is null; each branch
                // repeats this check.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, SimultaneousTranslationActivity.class));
                // The follow-up is a new launcher bound to the same activity, so the handler holds
                // that activity until the follow-up runs.
                MainActivityLauncher next = new MainActivityLauncher(mainActivity, 1);
                MainThreadUtils.MAIN_HANDLER.postDelayed(next, 500);
                return;
            case 1:
                MainActivity mainActivity2 = this.mainActivity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                int i = MainActivity.DEFAULT_TAB;
                mainActivity2.setTabThreeSelected(false);
                return;
            // 2 opens the voice translation screen; action 3 later clears tab five.
            case 2:
                MainActivity mainActivity3 = this.mainActivity;
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                mainActivity3.startActivity(new Intent(mainActivity3, VoiceTranslationActivity.class));
                MainActivityLauncher next2 = new MainActivityLauncher(mainActivity3, 3);
                MainThreadUtils.MAIN_HANDLER.postDelayed(next2, 500);
                return;
            case 3:
                MainActivity mainActivity4 = this.mainActivity;
                Intrinsics.checkNotNullParameter(mainActivity4, "this$0");
                int i2 = MainActivity.DEFAULT_TAB;
                mainActivity4.setTabFiveSelected(false);
                return;
            // 4 opens the camera translation screen; action 5 later clears tab one.
            case 4:
                MainActivity mainActivity5 = this.mainActivity;
                Intrinsics.checkNotNullParameter(mainActivity5, "this$0");
                mainActivity5.startActivity(new Intent(mainActivity5, CameraTranslationActivity.class));
                MainActivityLauncher next3 = new MainActivityLauncher(mainActivity5, 5);
                MainThreadUtils.MAIN_HANDLER.postDelayed(next3, 500);
                return;
            case 5:
                MainActivity mainActivity6 = this.mainActivity;
                Intrinsics.checkNotNullParameter(mainActivity6, "this$0");
                int i3 = MainActivity.DEFAULT_TAB;
                mainActivity6.setTabOneSelected(false);
                return;
            // 6 opens the settings screen; action 7 later clears tab two.
            case 6:
                MainActivity mainActivity7 = this.mainActivity;
                Intrinsics.checkNotNullParameter(mainActivity7, "this$0");
                mainActivity7.startActivity(new Intent(mainActivity7, SettingActivity.class));
                MainActivityLauncher next4 = new MainActivityLauncher(mainActivity7, 7);
                MainThreadUtils.MAIN_HANDLER.postDelayed(next4, 500);
                return;
            // Reached by 7 and by any value outside 0 to 6, all of which clear tab two.
            default:
                MainActivity mainActivity8 = this.mainActivity;
                Intrinsics.checkNotNullParameter(mainActivity8, "this$0");
                int i4 = MainActivity.DEFAULT_TAB;
                mainActivity8.setTabTwoSelected(false);
                return;
        }
    }
}

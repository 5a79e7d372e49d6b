/*
 * Helpers shared by the settings tests. storeUser puts a UserInfo with a fixed id and the given
 * nickname into UserInfoStore, and nextStarted takes the next started Intent off an activity's
 * shadow queue and returns its class name.
 */
package com.raltevo.simple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.raltevo.simple.bean.UserInfo;

/** Set-up shared by the settings, About us and login tests. */
final class SettingsTestSupport {
    private SettingsTestSupport() {
    }

    static void storeUser(String nickname) {
        UserInfoStore.getInstance().setUserInfo(new UserInfo("ali_1", nickname, "", false, null));
    }

    /** The activity the given one started last, as a class name. */
    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, which callers check with assertNull.
        return next == null ? null : next.getComponent().getClassName();
    }
}

package com.raltevo.simple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.raltevo.simple.bean.UserInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting and set-up shared by the settings, About us and login tests. */
final class AccountTestSupport {
    private AccountTestSupport() {
    }

    /** Runs the main looper and its clock until the condition holds (background work included), at most 10 s. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in time");
        }
    }

    static void storeUser(String nickname) {
        UserInfoStore.getInstance().setUserInfo(new UserInfo("ali_1", nickname, "", false, null));
    }

    /** The activity the given one started last, as a class name. */
    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}

/*
 * Exercises the settings screen against the replacement server started by
 * AccountTestSupport.start. It covers the header for a visitor, a logged-in user and a lifetime
 * VIP, and the saved play speed and auto-play switch. It also covers the VIP line routing to login
 * or to the purchase page, and a repeat VIP check on resume that raises no toast. Most tests idle
 * the main looper before reading the header, so values loaded after creation are shown.
 */
package com.raltevo.simple;

import static com.raltevo.simple.SettingsTestSupport.nextStarted;
import static com.raltevo.simple.SettingsTestSupport.storeUser;
import static com.raltevo.simple.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.raltevo.simple.login.WxLoginActivity;
import com.raltevo.simple.module.setting.AboutUsActivity;
import com.raltevo.simple.module.setting.SettingActivity;
import com.raltevo.simple.module.vip.VipSingleItemActivity;
import com.raltevo.simple.widget.BubbleSeekBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Before
    public void setUp() {
        AccountTestSupport.start();
    }

    @Test
    public void showsVisitorThenTheUserLoggedInFromIt() throws Exception {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Visitor", settings.binding.nicknameText.getText().toString());
        assertEquals("Click to log in", settings.binding.vipStateText.getText().toString());
        assertEquals("Version 3.0.0", settings.binding.statusText.getText().toString());

        settings.binding.sourceLayout.performClick();
        // Login runs through the real WxLoginActivity built from the captured Intent. The
        // agreement text is tapped before the login button, and isFinishing is polled because the
        // login finishes some time after the tap.
        Intent loginIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(WxLoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class, loginIntent).setup().get();
        login.binding.agreementText.performClick();
        login.binding.loginButton.performClick();
        waitFor(login::isFinishing);

        // Pausing and resuming mimics coming back from login. The header must then reread the
        // stored user, and contentLayout stays visible for a user who is not VIP.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        String nickname = UserInfoStore.getInstance().getUserInfo().getNickname();
        assertTrue(nickname.startsWith("User "));
        assertEquals(nickname, settings.binding.nicknameText.getText().toString());
        assertEquals("Upgrade to VIP", settings.binding.vipStateText.getText().toString());
        assertEquals(View.VISIBLE, settings.binding.contentLayout.getVisibility());
    }

    @Test
    public void savesPlaySpeedAndAutoPlay() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        BubbleSeekBar bar = settings.binding.speedSeekBar;
        assertEquals(1.0f, bar.getProgressFloat(), 0.001f);
        // x is one pixel inside the right padding, the far end of the track, which the test
        // expects to map to the top speed of 2.0 from a starting value of 1.0.
        float x = bar.getWidth() - bar.getPaddingRight() - 1;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap at x rather than a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(2.0f, AppSettings.INSTANCE.getPrefs().getFloat("key_play_speed", 0f), 0.001f);

        assertFalse(settings.binding.swapButton.isSelected());
        settings.binding.swapButton.performClick();
        assertTrue(settings.binding.swapButton.isSelected());
        assertTrue(AppSettings.INSTANCE.getPrefs().getBoolean("key_is_auto_play", false));

        // A new activity must rebuild both the seek bar and the switch from the AppSettings
        // preferences.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(2.0f, reopened.binding.speedSeekBar.getProgressFloat(), 0.001f);
        assertTrue(reopened.binding.swapButton.isSelected());
    }

    @Test
    public void vipTextFollowsTheStoredVipState() {
        // The server is set to VIP, so a refresh on opening agrees with the stored flag. With
        // key_vip_finish_at at -1, the test expects the text Lifetime VIP and a hidden
        // contentLayout.
        ReplacementServer.start().setVip(true);
        storeUser("Ann");
        UserInfoStore.getInstance().putBoolean("key_vip_state", true);
        UserInfoStore.getInstance().putLong("key_vip_finish_at", -1L);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann", settings.binding.nicknameText.getText().toString());
        assertEquals("Lifetime VIP", settings.binding.vipStateText.getText().toString());
        assertEquals(View.GONE, settings.binding.contentLayout.getVisibility());
    }

    @Test
    public void aVipUserVisitingSettingsTwiceGetsNoToast() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        server.setVip(true);
        storeUser("Ann");
        // This count is the baseline. One check on the first resume and one on the second give
        // before + 2.
        long before = server.requests.stream().filter("/user/checkVipStatus"::equals).count();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        controller.pause().resume();
        waitFor(() -> server.requests.stream().filter("/user/checkVipStatus"::equals).count() == before + 2);
        // The sleep lets late server replies arrive, and the one-second idle runs what they
        // posted, so a toast from either check would be counted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(UserInfoStore.getInstance().isVip());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void vipLineOpensLoginThenThePurchasePage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.binding.targetLayout.performClick();
        assertEquals(WxLoginActivity.class.getName(), nextStarted(settings));

        storeUser("Ann");
        // A second of looper time between storing the user and the second tap lets any delayed
        // work that sees the new user run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.binding.targetLayout.performClick();
        Intent purchase = shadowOf(settings).getNextStartedActivity();
        assertEquals(VipSingleItemActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("setting", purchase.getStringExtra("fromSource"));
        settings.binding.contentLayout.performClick();
        assertEquals(VipSingleItemActivity.class.getName(), nextStarted(settings));
    }

    @Test
    public void userCardAndNicknameOfALoggedInUserOpenAboutUs() {
        // An empty nickname is stored, and the screen must show it as No nickname. With a user
        // present, both headerLayout and sourceLayout open AboutUsActivity instead of login.
        storeUser("");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No nickname", settings.binding.nicknameText.getText().toString());
        settings.binding.headerLayout.performClick();
        assertEquals(AboutUsActivity.class.getName(), nextStarted(settings));
        settings.binding.sourceLayout.performClick();
        assertEquals(AboutUsActivity.class.getName(), nextStarted(settings));
        settings.binding.backButton.performClick();
        assertTrue(settings.isFinishing());
    }
}

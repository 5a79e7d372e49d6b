/*
 * Drives the bind prompt through its two buttons. The first button sends the user to the login
 * screen, closes the prompt and sets the static skipNextTip flag. The second button only closes
 * the prompt, and start opens nothing once a user is stored. skipNextTip is static and outlives
 * each activity, so both tests set it to false before they act.
 */
package com.raltevo.simple;

import static com.raltevo.simple.SettingsTestSupport.nextStarted;
import static com.raltevo.simple.SettingsTestSupport.storeUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.raltevo.simple.login.WxLoginActivity;
import com.raltevo.simple.module.bind.BindAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {
    @Test
    public void bindOpensTheLoginPage() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BindAccountActivity.skipNextTip = false;
        // The Intent that start launches is captured next and passed to buildActivity, so the
        // prompt is created exactly as start launched it.
        BindAccountActivity.start(home, "home_banner");
        Intent prompt = shadowOf(home).getNextStartedActivity();
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class, prompt).setup().get();
        bind.binding.firstView.performClick();
        assertEquals(WxLoginActivity.class.getName(), nextStarted(bind));
        assertTrue(bind.isFinishing());
        assertTrue(BindAccountActivity.skipNextTip);
    }

    @Test
    public void cancelClosesAndAStoredUserIsNotPrompted() {
        BindAccountActivity.skipNextTip = false;
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class).setup().get();
        bind.binding.secondView.performClick();
        assertNull(nextStarted(bind));
        assertTrue(bind.isFinishing());
        assertFalse(BindAccountActivity.skipNextTip);

        // skipNextTip is still false here, as asserted just above, so the stored user is the only
        // changed input that keeps start from launching the prompt.
        storeUser("Ann");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BindAccountActivity.start(home, "splash");
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}

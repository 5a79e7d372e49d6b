/*
 * Covers the account deletion page. The logout button stays disabled until the toggle text is
 * tapped, and a confirmed tap clears both the stored user and the VIP flag in UserInfoStore and
 * closes the page. Closing the page, or tapping the toggle twice, leaves the user in place.
 */
package com.raltevo.simple;

import static com.raltevo.simple.SettingsTestSupport.storeUser;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raltevo.simple.module.setting.LogoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {
    @Test
    public void confirmedDeletionClearsTheStoredUser() {
        storeUser("Ann");
        // The VIP flag is set as well, so the test can see that deletion clears it along with the
        // user info.
        UserInfoStore.getInstance().putBoolean("key_vip_state", true);
        LogoutActivity page = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        assertFalse(page.binding.logoutButton.isEnabled());
        page.binding.toggleText.performClick();
        assertTrue(page.binding.logoutButton.isEnabled());
        page.binding.logoutButton.performClick();
        assertNull(UserInfoStore.getInstance().getUserInfo());
        assertFalse(UserInfoStore.getInstance().isVip());
        assertTrue(page.isFinishing());
    }

    @Test
    public void closingOrUntickingKeepsTheUser() {
        storeUser("Ann");
        LogoutActivity page = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        page.binding.toggleText.performClick();
        // A second tap unticks the toggle, which must disable the button once more before the page
        // is closed.
        page.binding.toggleText.performClick();
        assertFalse(page.binding.logoutButton.isEnabled());
        page.binding.closeButton.performClick();
        assertTrue(page.isFinishing());
        assertNotNull(UserInfoStore.getInstance().getUserInfo());
    }
}

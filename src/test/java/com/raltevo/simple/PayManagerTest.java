/*
 * Checks that PayManager.refresher.update(false) asks the replacement server at
 * /user/checkVipStatus and stores its answer in UserInfoStore. A not-VIP reply clears a stored VIP
 * flag and sets key_vip_finish_at to 0. A VIP reply sets the flag, leaves key_vip_finish_at at -1
 * and makes ExitDialogState.shouldShow return false. The result arrives some time after the call,
 * so each test polls with AccountTestSupport.waitFor.
 */
package com.raltevo.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = AccountTestSupport.start();
    }

    @Test
    public void vipCheckStoresTheServersNotVip() {
        UserInfoStore store = UserInfoStore.getInstance();
        store.putBoolean("key_vip_state", true);
        store.putLong("key_vip_finish_at", -1L);
        // Only requests made after this count are searched, so a check made during setup cannot
        // satisfy the assertion.
        int before = server.requests.size();
        PayManager.refresher.update(false);
        AccountTestSupport.waitFor(() -> !store.isVip());
        assertEquals(0L, store.getPreferences().getLong("key_vip_finish_at", -1L));
        assertTrue(server.requests.subList(before, server.requests.size()).contains("/user/checkVipStatus"));
    }

    @Test
    public void vipCheckStoresVipOnlyWhenTheServerSaysSo() {
        server.setVip(true);
        PayManager.refresher.update(false);
        AccountTestSupport.waitFor(() -> UserInfoStore.getInstance().isVip());
        assertEquals(-1L, UserInfoStore.getInstance().getPreferences().getLong("key_vip_finish_at", 0L));
        assertFalse(ExitDialogState.shouldShow());
    }
}

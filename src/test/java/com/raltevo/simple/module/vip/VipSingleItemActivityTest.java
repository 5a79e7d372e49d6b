/*
 * Robolectric tests of VipSingleItemActivity run against the local ReplacementServer, which setUp
 * gets from AccountTestSupport.start() before each test. open() launches the activity and waits
 * until its view model has a product. Each test then checks the screen, the requests the server
 * logged, the pay flow or the back and close behaviour. Countdowns and delays are moved forward on
 * the main looper's fake clock.
 */
package com.raltevo.simple.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.phototranslate.photo.R;
import com.raltevo.simple.AccountTestSupport;
import com.raltevo.simple.UserInfoStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class VipSingleItemActivityTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        // Tests read this server's request log and may change its switches. A switch must be set
        // before open(), because the activity's first requests go out during setup.
        server = AccountTestSupport.start();
    }

    private VipSingleItemActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipSingleItemActivity.class);
        intent.putExtra("fromSource", "camera_translator");
        ActivityController<VipSingleItemActivity> controller = Robolectric.buildActivity(VipSingleItemActivity.class, intent).setup();
        VipSingleItemActivity activity = controller.get();
        // setup() can return before the product load finishes, so reading product texts without
        // this wait would race. The fallback test passes this wait too, so a selected product is
        // set whether the server answers or fails.
        AccountTestSupport.waitFor(() -> activity.viewModel.getSelectedProduct() != null);
        return activity;
    }

    @Test
    public void showsTheServersProduct() {
        VipSingleItemActivity activity = open();
        assertEquals("camera_translator", activity.source);
        assertEquals("Annual VIP", activity.binding.titleView.getText().toString());
        assertEquals("Annual VIP", activity.binding.contentView.getText().toString());
        assertEquals("Subscribe now", activity.binding.buttonView.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.buttonRightHintView.getVisibility());
        assertEquals("Cancel anytime", activity.binding.buttonRightHintView.getText().toString());
        // Payment is always Alipay here: the pay ways stay hidden.
        assertEquals(View.GONE, activity.binding.payWaysLayout.getVisibility());
        assertTrue(server.requests.contains("/user/countdown"));
        // The offer countdown runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The server's countdown is 72 hours. After half a second on the clock, 72:00:00 has
        // dropped to 71:59 and some seconds, so the test does not fix the seconds.
        assertTrue(activity.binding.offerTimerText.getText().toString().startsWith("Offer ends in 71:59:"));
    }

    @Test
    public void fallsBackToTheAssetProductWhenTheServerFails() {
        // Every API call now answers HTTP 500, so the texts checked next are the activity's
        // fallback product, not the server's.
        server.setFailing(true);
        VipSingleItemActivity activity = open();
        assertEquals("VIP Membership", activity.binding.titleView.getText().toString());
        assertEquals("Start VIP", activity.binding.buttonView.getText().toString());
    }

    @Test
    public void alipayPaymentLeavesTheUserWithoutVipAndSaysSo() {
        VipSingleItemActivity activity = open();
        // This click sends the order request to the Alipay endpoint, which only returns an order
        // string. The test expects the pay-cancelled toast, no VIP, and the activity still open.
        activity.binding.cardVipBtSubscribe.performClick();
        AccountTestSupport.waitFor(() -> server.requests.contains("/translate/alipay/unifiedOrder"));
        AccountTestSupport.waitFor(() -> activity.getString(R.string.account_pay_cancelled).equals(ShadowToast.getTextOfLatestToast()));
        // The server marks item 101 as selected.
        assertEquals("101", activity.productId);
        assertFalse(UserInfoStore.getInstance().isVip());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backIsHeldUntilTheCloseButtonShowsThenTheExitOfferOpensAndCloses() {
        VipSingleItemActivity activity = open();
        assertEquals(View.GONE, activity.binding.closeIcon.getVisibility());
        // Back is ignored until the close icon is shown: no exit dialog opens and the activity
        // stays open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VipExitDetainmentDialog"));
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, activity.binding.closeIcon.getVisibility());
        activity.binding.closeIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("VipExitDetainmentDialog");
        assertTrue(dialog.getDialog().isShowing());
        // A further 100 ms lets the dialog fill its views from the product before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Item 101 has originalPrise 2800 and discountedPrise 1800 on the server, and the dialog
        // is expected to show 28 and 18.
        assertEquals("28", ((android.widget.TextView) dialog.getDialog().findViewById(R.id.exit_dialog_left_original_price_value)).getText().toString());
        assertEquals("18", ((android.widget.TextView) dialog.getDialog().findViewById(R.id.exit_dialog_right_original_price_value)).getText().toString());
        assertEquals("Offer ends in", ((android.widget.TextView) dialog.getDialog().findViewById(R.id.exit_dialog_discounted_description)).getText().toString());
        assertEquals("71", ((android.widget.TextView) dialog.getDialog().findViewById(R.id.exit_dialog_tv_hour)).getText().toString());

        // Closing the exit offer also finishes the activity. Once the looper has run, the dialog's
        // fragment is removed.
        dialog.getDialog().findViewById(R.id.vipExitIvClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VipExitDetainmentDialog"));
    }
}

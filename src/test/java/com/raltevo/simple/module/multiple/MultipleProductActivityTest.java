/*
 * Robolectric tests of the multiple-product purchase page, run against a ReplacementServer that
 * each test starts fresh and that records the path of every request it serves in order. Each test
 * opens the page and waits until the server's three products are laid out as list rows. It then
 * taps rows, the pay button or agreement links, and checks the page's fields, toasts, started
 * intents and the server's request log. payWithWeChat builds on open and leaves the page with the
 * order placed and the "WeChat not installed" toast shown; the bind and pay-result tests continue
 * from that state. The tests drive the main looper by hand with idle calls.
 */
package com.raltevo.simple.module.multiple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phototranslate.photo.R;
import com.raltevo.simple.AccountTestSupport;
import com.raltevo.simple.MainActivity;
import com.raltevo.simple.UserInfoStore;
import com.raltevo.simple.module.bind.BindAccountActivity;
import com.raltevo.simple.module.setting.WebClientActivity;
import com.phototranslate.photo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import replacement.ReplacementServer;

/**
 * The tall screen lets the RecyclerView lay out all three product rows as children, so
 * getChildAt(0..2) and the row count of 3 depend on this size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class MultipleProductActivityTest {
    /**
     * The server is reassigned in every setUp, so request counts and the VIP state set with setVip
     * belong to one test only.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        // Each test gets a new server, so server.requests starts empty and the user starts as
        // non-VIP.
        server = AccountTestSupport.start();
    }

    private MultipleProductActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleProductActivity.class);
        // The page is opened with a fromSource tag; the bind test shows that the page passes this
        // tag on to the prompt it starts.
        intent.putExtra("fromSource", "simultaneous_translator");
        return open(intent).get();
    }

    private static ActivityController<MultipleProductActivity> open(Intent intent) {
        // setup() runs create, start and resume. The list fills only after the server answers, so
        // rows are not there yet.
        ActivityController<MultipleProductActivity> controller = Robolectric.buildActivity(MultipleProductActivity.class, intent).setup();
        RecyclerView list = controller.get().binding.productList;
        // Polls until exactly three rows are laid out, which is the number the server's product
        // list yields at this screen size.
        AccountTestSupport.waitFor(() -> list.getChildCount() == 3);
        return controller;
    }

    /** Picks the monthly product, which WeChat pays, and pays: the order is in, WeChat missing. */
    private static void payWithWeChat(MultipleProductActivity activity) {
        // Row 1 is the monthly product, as the list test confirms.
        activity.binding.productList.getChildAt(1).performClick();
        // Runs the work the row click posted, so the selection is applied before the pay button
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.payButton.performClick();
        // Waits for the toast rather than a fixed delay, because the order request completes off
        // the main thread first.
        AccountTestSupport.waitFor(() -> activity.getString(R.string.ts_no_install_wx).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads a row's TextView by id as a plain String, so the tests compare text and ignore its
     * spans.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheServersProductsWithPrices() {
        MultipleProductActivity activity = open();
        RecyclerView list = activity.binding.productList;
        View annual = list.getChildAt(0);
        assertEquals("Annual VIP", text(annual, R.id.productTitleText));
        // While the offer runs a countdown product shows its next fee, the total struck through.
        assertEquals("¥18", text(annual, R.id.productPriceText));
        assertEquals("¥28", text(annual, R.id.productOriginalPriceText));
        // The first row is selected when the page opens, which is why the Alipay test can pay
        // without tapping a row.
        assertTrue(annual.isSelected());
        assertEquals("Monthly VIP", text(list.getChildAt(1), R.id.productTitleText));
        assertEquals("¥15", text(list.getChildAt(1), R.id.productPriceText));
        // A product with no offer hides its struck-through total entirely, not just its text.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.productOriginalPriceText).getVisibility());
        assertEquals("Lifetime VIP", text(list.getChildAt(2), R.id.productTitleText));
        assertEquals("¥68", text(list.getChildAt(2), R.id.productPriceText));
        // Lets the countdown tick. The "71:59:" prefix fits a timer that started at 72:00:00 and
        // has run for less than a minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(text(annual, R.id.productTimerText).startsWith("71:59:"));
    }

    @Test
    public void weChatPaymentReportsWeChatMissing() {
        MultipleProductActivity activity = open();
        payWithWeChat(activity);
        assertTrue(activity.paymentTypeView.wechatRadioButton.isChecked());
        // The page keeps the chosen product's id and price, the price without its currency sign:
        // "¥15" becomes "15".
        assertEquals("1102", activity.productId);
        assertEquals("15", activity.priceText);
        // The order reaches the server before the page finds WeChat missing.
        assertTrue(server.requests.contains("/pay/unified_order"));
    }

    @Test
    public void aSubscriptionIsPaidWithAlipayWhateverWayIsPicked() {
        MultipleProductActivity activity = open();
        // No row is tapped, so the annual product selected at open (id 101, fee 18) is paid.
        activity.binding.payButton.performClick();
        // The flow is complete once the cancel toast appears; the request log is checked only
        // after that.
        AccountTestSupport.waitFor(() -> activity.getString(R.string.account_pay_cancelled).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101", activity.productId);
        assertEquals("18", activity.priceText);
        assertTrue(server.requests.contains("/translate/alipay/unifiedOrder"));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        MultipleProductActivity activity = open();
        CharSequence agreement = activity.binding.agreementText.getText();
        // The agreement text carries two clickable spans; index 1 opens the privacy policy.
        ClickableSpan[] links = ((Spanned) agreement).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(activity.binding.agreementText);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebClientActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.getString(R.string.ts_privacy_policy_url), started.getStringExtra("url"));
        assertEquals("Privacy Policy", started.getStringExtra("title"));
    }

    @Test
    public void theRemoteSwitchMakesHomeOpenThisPage() {
        // The system property acts as the remote switch. The finally block clears it so that later
        // tests see home behave normally.
        System.setProperty("app.config.multipleProduct", "true");
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            // One second of main-looper time lets home make its delayed start of this page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(MultipleProductActivity.class.getName(), started.getComponent().getClassName());
            // Opens the page with the very intent home started, showing that the intent alone is
            // enough to load the three products.
            MultipleProductActivity page = open(started).get();
            assertEquals("Lifetime VIP", text(page.binding.productList.getChildAt(2), R.id.productTitleText));
        } finally {
            System.clearProperty("app.config.multipleProduct");
        }
    }

    @Test
    public void aVisitorWhoBecomesVipDuringAPurchaseIsAskedToBind() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleProductActivity.class);
        intent.putExtra("fromSource", "home_banner");
        ActivityController<MultipleProductActivity> controller = open(intent);
        MultipleProductActivity activity = controller.get();
        payWithWeChat(activity);
        // The server turns the user into a VIP after the order, as if the payment had gone through
        // outside the app.
        server.setVip(true);
        // Back from WeChat: the page asks the server about VIP.
        controller.pause().resume();
        // The page finishes itself once its resume-time check sees VIP, and it starts the bind
        // prompt.
        AccountTestSupport.waitFor(activity::isFinishing);
        assertTrue(UserInfoStore.getInstance().isVip());
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindAccountActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals("home_banner", prompt.getStringExtra("fromSource"));
    }

    @Test
    public void weChatsPayResultEndsInOneVipCheck() throws Exception {
        // No fromSource extra here; the page works without one.
        ActivityController<MultipleProductActivity> controller = open(new Intent(RuntimeEnvironment.getApplication(), MultipleProductActivity.class));
        MultipleProductActivity activity = controller.get();
        payWithWeChat(activity);
        // Only requests made after this point are counted, so the order and the list loading do
        // not enter the final count.
        int before = server.requests.size();
        // Plays the WeChat app: it hands the app's pay entry the result of the payment.
        PayResp resp = new PayResp();
        // 0 is the SDK's success code, so the result reports a completed payment.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send() starts an activity aimed at the app's pay entry. Robolectric records the intent
        // instead of launching it, so the next lines fetch it and build the entry by hand.
        MMessageActV2.send(activity, args);
        Intent result = shadowOf(activity).getNextStartedActivity();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get();
        // The entry hands the result on and finishes at once.
        assertTrue(entry.isFinishing());
        // Back on the page, which asks the server nothing more: the result already did.
        controller.pause().resume();
        // The server still says non-VIP, so the VIP check the pay result triggered ends in the
        // not-VIP toast.
        AccountTestSupport.waitFor(() -> activity.getString(R.string.account_pay_not_vip).equals(ShadowToast.getTextOfLatestToast()));
        // The three seconds let any delayed checks come due. The real sleep gives background
        // threads time to send their requests, and the final idle runs what they posted back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one VIP check after paying: the pay result made one, and the resume made none.
        assertEquals(1, server.requests.subList(before, server.requests.size()).stream().filter("/user/checkVipStatus"::equals).count());
        assertFalse(UserInfoStore.getInstance().isVip());
        // A non-VIP outcome leaves the page open for another attempt.
        assertFalse(activity.isFinishing());
    }
}

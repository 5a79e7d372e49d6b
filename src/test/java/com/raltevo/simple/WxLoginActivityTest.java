/*
 * Drives the login screen under Robolectric against a replacement server that is started fresh
 * before each test. Each test builds a new activity and clicks the agreement and login views. It
 * then checks what reaches UserInfoStore and which request paths the server recorded. The sign-in
 * result arrives after the click returns, so each test polls with waitFor until the activity
 * finishes or a toast appears.
 */
package com.raltevo.simple;

import static com.raltevo.simple.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.widget.TextView;

import com.raltevo.simple.bean.UserInfo;
import com.raltevo.simple.login.WxLoginActivity;
import com.raltevo.simple.module.setting.WebClientActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class WxLoginActivityTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        // AccountTestSupport.start supplies the server whose requests list and failing switch the
        // tests read.
        server = AccountTestSupport.start();
    }

    @Test
    public void alipayLoginStoresTheUserFromTheServer() throws Exception {
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class).setup().get();
        // Selecting the agreement first lets the login click go straight to the server; without it
        // the tip dialog of the next test shows instead.
        login.binding.agreementText.performClick();
        assertTrue(login.binding.agreementText.isSelected());
        login.binding.loginButton.performClick();
        waitFor(login::isFinishing);

        UserInfo user = UserInfoStore.getInstance().getUserInfo();
        // The stored user carries the server's values: an open id starting with ali_, a generated
        // nickname, no VIP, and both auth and login paths recorded.
        assertTrue(user.getOpenId().startsWith("ali_"));
        assertTrue(user.getNickname().startsWith("User "));
        assertFalse(UserInfoStore.getInstance().isVip());
        assertTrue(server.requests.contains("/user/aliAuth"));
        assertTrue(server.requests.contains("/user/login"));
    }

    @Test
    public void loginWithoutTheAgreementShowsTheTip() throws Exception {
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class).setup().get();
        login.binding.loginButton.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // The tip must be showing and no user stored, so the first click did not sign in.
        assertTrue(tip instanceof AgreementTipDialog && tip.isShowing());
        assertNull(UserInfoStore.getInstance().getUserInfo());

        TextView message = tip.findViewById(com.phototranslate.photo.R.id.messageText);
        WxLoginActivity.LinkSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), WxLoginActivity.LinkSpan.class);
        // Tapping the first LinkSpan of the tip's message must open WebClientActivity.
        links[0].onClick(message);
        assertEquals(WebClientActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Confirming closes the tip, selects the agreement and carries on with the login, so the
        // page finishes with a user stored and no second click.
        tip.findViewById(com.phototranslate.photo.R.id.confirmButton).performClick();
        assertFalse(tip.isShowing());
        assertTrue(login.binding.agreementText.isSelected());
        waitFor(login::isFinishing);
        assertTrue(UserInfoStore.getInstance().getUserInfo() != null);
    }

    @Test
    public void failedSignInKeepsThePageAndTellsTheUser() throws Exception {
        // Failing is switched on before the activity is built, so the first sign-in request
        // already fails.
        server.setFailing(true);
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class).setup().get();
        login.binding.agreementText.performClick();
        login.binding.loginButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Login failed, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(UserInfoStore.getInstance().getUserInfo());
    }
}

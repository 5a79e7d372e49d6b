/*
 * Robolectric tests of the splash screen's consent flow, each starting from fresh preferences. On
 * a first start the splash shows an OptionDialog. Agreeing stores two preference flags,
 * initializes the app's SDKs, opens the main screen and finishes the splash. Declining finishes
 * the splash with nothing stored or started, and an agreement link opens the web page for the user
 * agreement. A user whose first flag is already set sees no dialog and reaches the main screen
 * only after between 1000 and 1600 ms of looper time. Agreeing installs a JVM-wide crash handler,
 * so setUp saves the default handler and the @After method puts it back.
 */
package com.raltevo.simple.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.phototranslate.photo.R;
import com.raltevo.simple.MainActivity;
import com.raltevo.simple.MyApplication;
import com.raltevo.simple.OptionDialog;
import com.raltevo.simple.SpCacheStore;
import com.raltevo.simple.module.setting.WebClientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Holds the JVM's default uncaught-exception handler as it was before the test.
     */
    private Thread.UncaughtExceptionHandler jvmHandler;

    @Before
    public void setUp() {
        // The server's handle is not kept; these tests check only screens and flags, and the
        // server is there for whatever the splash and main screen request.
        ReplacementServer.start();
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /** Agreeing starts the crash reporter, whose handler is JVM-wide: later test classes keep the JVM's own. */
    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    /**
     * Reads a consent flag straight from SpCacheStore's preferences; an absent key counts as
     * false.
     */
    private static boolean flag(String key) {
        return SpCacheStore.getInstance().getPreferences().getBoolean(key, false);
    }

    @Test
    public void firstStartShowsTheConsentDialog() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The consent dialog is the app's own OptionDialog, and it is showing right after setup.
        assertTrue(dialog instanceof OptionDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void agreeStoresConsentStartsTheSdksAndOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.optionAgree).performClick();

        // Both flags are set on agreement. The decline test checks only k_uapy, and k_uapy alone
        // is enough to skip the dialog on the next start.
        assertTrue(flag("k_uapy"));
        assertTrue(flag("k_iail"));
        // Agreeing initializes the SDKs immediately, before the main screen opens.
        assertTrue(MyApplication.instance.sdkInitialized);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes after starting the main screen, so back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineFinishesTheSplashWithoutConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.optionDecline).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(flag("k_uapy"));
        // Declining starts no activity at all.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theAgreementLinkOpensTheAgreementPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.optionMessage);
        android.text.Spanned text = (android.text.Spanned) message.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        // Link 0 in the dialog's message is the user agreement; clicking the span directly stands
        // in for a tap on that text.
        links[0].onClick(message);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebClientActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(splash.getString(R.string.ts_user_agreement_url), next.getStringExtra("url"));
    }

    @Test
    public void aReturningUserReachesTheMainScreenAfterTheSplashDelay() {
        // Marks the user as having agreed, so the splash skips the dialog.
        SpCacheStore.getInstance().putBoolean("k_uapy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // After 1000 ms nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Another 600 ms, 1600 ms in all, is enough for the delayed start of the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

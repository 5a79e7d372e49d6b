/*
 * Gives the purchase tests two helpers. start brings up ReplacementServer, points Toaster's static
 * context, handler and style at the test application, and clears pending PayManager orders.
 * waitFor advances the main looper until a condition holds or gives up.
 */
package com.raltevo.simple;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

/**
 * Start of the purchase tests: the replacement server up and toasts set up as the app does after
 * the user's consent (the crash reporter that comes with it is left out).
 */
public final class AccountTestSupport {

    public static ReplacementServer start() {
        ReplacementServer server = ReplacementServer.start();
        Toaster.context = RuntimeEnvironment.getApplication();
        DefaultToastHandler handler = new DefaultToastHandler();
        // The handler gets the same application that Toaster.context holds.
        handler.application = Toaster.context;
        Toaster.defaultHandler = handler;
        Toaster.currentToast = new DefaultToastStyle();
        // A WeChat order of an earlier test would make this test's purchase page check VIP.
        PayManager.clearPending();
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // At most 300 rounds, each advancing the looper 20 ms and sleeping 10 ms: about 6 s of
        // looper time and at least 3 s of real time.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        // Checked once more after the loop, so a condition that turns true in the last round still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}

/*
 * Runs one recognition session against ReplacementServer with the app.asr.key property changed,
 * and collects what the callback reports. The test then checks that exactly one error code
 * arrives, no result, and that the manager is not left started. setUp starts the server and grants
 * the recording and storage permissions before any session begins.
 */
package com.raltevo.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import replacement.ReplacementServer;

/** Errors of the ASR service as the speech handler reports them. */
/** Errors of the ASR service as the speech handler reports them. */
@RunWith(RobolectricTestRunner.class)
public class AsrErrorTest {
    @Before
    public void setUp() {
        ReplacementServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A query the server cannot decrypt comes back as its error code and ends the session. */
    @Test
    public void aQueryTheServerCannotReadEndsWithItsErrorCode() throws Exception {
        // The old value is kept so the finally block can restore it for later tests.
        String key = System.getProperty("app.asr.key");
        System.setProperty("app.asr.key", "otherkey");
        SpeechFeed.speak("how are you");
        List<String> errors = new ArrayList<>();
        List<String> results = new ArrayList<>();
        // Only the source text of results and the error codes are recorded; the other callbacks
        // are left empty.
        YoudaoSpeechHandler handler = new YoudaoSpeechHandler(new AsrCallback() {
            @Override
            public void onAsrStart() {
            }

            @Override
            public void onAsrResult(String src, String dst, boolean ending) {
                results.add(src);
            }

            @Override
            public void onAsrStop() {
            }

            @Override
            public void onAsrError(String code, String des) {
                errors.add(code);
            }
        });
        try {
            // The order is start with an activity, then setLanguages, then startRecognition.
            handler.start(Robolectric.buildActivity(Activity.class).setup().get());
            handler.setLanguages(new String[]{"en", "zh-CHS"});
            handler.startRecognition();
            // Waits at most 10 s of real time and idles the main looper each round, because the
            // listener events arrive on the main thread.
            long end = System.currentTimeMillis() + 10000;
            while (errors.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } finally {
            // Restored before release, so the key comes back even if waiting threw.
            System.setProperty("app.asr.key", key);
            handler.release();
        }
        // List equality demands exactly one error: a second report, or any other code, fails.
        assertEquals(List.of("202"), errors);
        assertTrue(results.isEmpty());
        // Passes if no manager was created or if the manager's mHasStart is false.
        assertFalse(handler.asrManager != null && handler.asrManager.mHasStart);
    }
}

package com.raltevo.simple;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class AsrChainTest {
    @Before
    public void setUp() {
        ReplacementServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void speechComesBackAsText() throws Exception {
        SpeechFeed.speak("how are you");
        List<String> results = new ArrayList<>();
        boolean[] stopped = {false};
        YoudaoSpeechHandler handler = new YoudaoSpeechHandler(new AsrCallback() {
            @Override
            public void onAsrStart() {
            }

            @Override
            public void onAsrResult(String src, String dst, boolean ending) {
                results.add(src + "|" + dst + "|" + ending);
            }

            @Override
            public void onAsrStop() {
                stopped[0] = true;
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler.start(activity);
        handler.setLanguages(new String[]{"en", "zh-CHS"});
        handler.startRecognition();
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        handler.stopRecognition();
        end = System.currentTimeMillis() + 5000;
        while (!stopped[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(stopped[0]);
        assertEquals("how are you|[zh-CHS] how are you|true", results.get(results.size() - 1));
    }
}

/*
 * Drives the home screen's bottom tabs on Robolectric's paused main looper, with the replacement
 * server running. Each launching tab shows selected for a moment and then starts its screen, which
 * is read from the shadow's started-activity queue. Tab four instead keeps the text translator
 * fragment in mainFragmentContainer and becomes the selected tab again when the activity resumes.
 * setUp idles for a second and clears the queue, so the purchase page the home screen opens is not
 * taken for the first tab's result.
 */
package com.raltevo.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.raltevo.simple.module.camera.preview.CameraTranslationActivity;
import com.raltevo.simple.module.setting.SettingActivity;
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationActivity;
import com.raltevo.simple.module.text.HomeTextTranslationFragment;
import com.raltevo.simple.module.voice.VoiceTranslationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTabsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        ReplacementServer.start();
        // Seeds the k_uapy flag in SpCacheStore before the activity is built, so the flag is
        // already in place when MainActivity is created.
        SpCacheStore.getInstance().putBoolean("k_uapy", true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The home screen opens the purchase page for a user who is not VIP: leave it unstarted.
        idle(Duration.ofSeconds(1));
        shadowOf(main).clearNextStartedActivities();
    }

    private static void idle(Duration duration) {
        // Advances the paused main looper's clock by duration and runs every delayed task that
        // falls due. Without this, posted callbacks never run in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Taps the tab and returns the screen it opened; the tab shows selected until 500 ms later. */
    private Intent tap(View tab, View icon) {
        tab.performClick();
        // 10 ms is enough for the selection to show but far short of the 500 ms after which it
        // clears. The 600 ms idle then passes that mark, so both states are checked and the
        // delayed start has run.
        idle(Duration.ofMillis(10));
        assertTrue(icon.isSelected());
        idle(Duration.ofMillis(600));
        assertFalse(icon.isSelected());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachTabOpensItsScreen() {
        ActivityMainBinding binding = main.binding;
        assertEquals(CameraTranslationActivity.class.getName(), tap(binding.tabOneContainer, binding.tabOneIcon).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(binding.tabTwoContainer, binding.tabTwoLabel).getComponent().getClassName());
        assertEquals(SimultaneousTranslationActivity.class.getName(), tap(binding.tabThreeContainer, binding.tabThreeIcon).getComponent().getClassName());
        assertEquals(VoiceTranslationActivity.class.getName(), tap(binding.tabFiveContainer, binding.tabFiveIcon).getComponent().getClassName());
    }

    @Test
    public void tabFourShowsTheTextTranslatorAndIsSelectedAgainOnReturn() {
        ActivityMainBinding binding = main.binding;
        // The text translator fragment is already in place before any tap, and tapping tab four
        // leaves it there instead of starting an activity.
        assertTrue(main.getSupportFragmentManager().findFragmentById(com.phototranslate.photo.R.id.mainFragmentContainer) instanceof HomeTextTranslationFragment);
        binding.tabFourContainer.performClick();
        idle(Duration.ofMillis(100));
        assertTrue(main.getSupportFragmentManager().findFragmentById(com.phototranslate.photo.R.id.mainFragmentContainer) instanceof HomeTextTranslationFragment);

        tap(binding.tabFiveContainer, binding.tabFiveIcon);
        // The pause and resume is what must restore tab four's selection after tab five was
        // chosen.
        controller.pause().resume();
        assertTrue(binding.tabFourIcon.isSelected());
        assertTrue(binding.tabFourLabel.isSelected());
        assertFalse(binding.tabFiveIcon.isSelected());
    }
}

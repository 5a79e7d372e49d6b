package com.raltevo.simple.module.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.phototranslate.photo.R;
import com.raltevo.simple.FragmentTextBinding;
import com.raltevo.simple.MainActivity;
import com.raltevo.simple.MyApplication;
import com.raltevo.simple.SpCacheStore;
import com.raltevo.simple.TextTranslatorLanguageStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTextTranslationTest {
    private ReplacementServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        // A user who agreed at the start: the app's services are set up.
        SpCacheStore.getInstance().put("k_iail", true);
        MyApplication.instance.initSdks();
    }

    /** A returning user: French to English saved. */
    private void savePair(String sourceCode, String sourceName, String targetCode, String targetName) {
        TextTranslatorLanguageStore store = TextTranslatorLanguageStore.getInstance();
        store.putString("text_source_language", "{\"language\":\"" + sourceCode + "\",\"name\":\"" + sourceName + "\"}");
        store.putString("text_target_language", "{\"language\":\"" + targetCode + "\",\"name\":\"" + targetName + "\"}");
    }

    private HomeTextTranslationFragment startHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeTextTranslationFragment fragment = home();
        waitFor(() -> !fragment.binding.titleView.getText().toString().isEmpty());
        return fragment;
    }

    private HomeTextTranslationFragment home() {
        idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
        return (HomeTextTranslationFragment) fragment;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedTextIsTranslatedAndTheTargetLanguageShown() {
        savePair("fr", "French", "en", "English");
        HomeTextTranslationFragment fragment = startHome();
        FragmentTextBinding binding = fragment.binding;
        assertEquals("French", binding.subtitleView.getText().toString());
        assertEquals("English", binding.titleView.getText().toString());

        binding.inputEditText.setText("bonjour");
        idle();
        TextTranslationViewModel2 vm = fragment.viewModel;
        System.out.println("DEBUG codes " + vm.sourceLanguageCode + " " + vm.targetLanguageCode + " btn=" + binding.translateButton.getVisibility() + " clickable=" + binding.translateButton.isClickable());
        binding.translateButton.performClick();
        for (int i = 0; i < 50; i++) { idle(); try { Thread.sleep(50); } catch (Exception e) {} }
        System.out.println("DEBUG requests " + server.requests + " result=" + binding.resultContainer.getVisibility() + " text=" + binding.resultText.getText());
        waitFor(() -> binding.resultContainer.getVisibility() == View.VISIBLE);

        assertEquals("[en] bonjour", binding.resultText.getText().toString());
        assertEquals("English", binding.resultTextView.getText().toString());
        assertEquals("French", binding.statusTextView.getText().toString());
        assertTrue(server.requests.contains("/google/translate/v2"));
    }
}

/*
 * Robolectric tests of the home tab's text translator inside MainActivity, run against a
 * ReplacementServer whose translation echoes the input after the target code in brackets, so
 * "bonjour" into English reads "[en] bonjour". setUp starts a fresh server, marks consent, starts
 * the SDKs and resets the language singletons. A test may seed a language pair with savePair
 * before startHome builds the screen. translate and translationOf fill the input and press
 * translate, and openDialog and pick drive the language dialog. The static idle, runFor and
 * waitFor helpers move the paused main looper by hand; waitFor also lets real time pass for work
 * done off the main thread. Free uses are counted in the "free_used_count" preference of
 * TextTranslatorLanguageStore.
 */
package com.raltevo.simple.module.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.phototranslate.photo.R;
import com.raltevo.simple.AudioPlayer;
import com.raltevo.simple.DialogInputBinding;
import com.raltevo.simple.PlayerManager;
import com.raltevo.simple.FragmentTextBinding;
import com.raltevo.simple.LanguageHistory;
import com.raltevo.simple.LanguageManager;
import com.raltevo.simple.LanguageSelectDialog;
import com.raltevo.simple.MainActivity;
import com.raltevo.simple.MyApplication;
import com.raltevo.simple.SpCacheStore;
import com.raltevo.simple.TextTranslatorLanguageStore;
import com.raltevo.simple.module.vip.VipSingleItemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

/**
 * The home tab's text translator, started from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTextTranslationTest {
    /**
     * Keeps the server's request log and its switches (setFailing, setCountdownHours) for the
     * test.
     */
    private ReplacementServer server;
    /**
     * activity, fragment and binding are replaced on every startHome call, so after a restart they
     * point at the new screen.
     */
    private MainActivity activity;
    private HomeTextTranslationFragment fragment;
    private FragmentTextBinding binding;

    @Before
    public void setUp() {
        // A fresh server per test, so requests start empty and failure and countdown settings
        // start off.
        server = ReplacementServer.start();
        // A user who agreed at the start: the app's services are set up.
        SpCacheStore.getInstance().put("k_iail", true);
        // Starts the SDKs directly, since these tests never pass through the splash.
        MyApplication.instance.initSdks();
        // Singletons outlive a test; each test starts as a fresh install.
        LanguageHistory.getInstance().freeUsedCount = -1;
        LanguageHistory.getInstance().sourceHistory.clear();
        LanguageHistory.getInstance().targetHistory.clear();
        // Emptying the language list makes the screen and dialog fill it again from this test's
        // server.
        LanguageManager.getInstance().languages.clear();
    }

    /** A returning user with a saved language pair. */
    static void savePair(String sourceCode, String sourceName, String targetCode, String targetName) {
        // Stores each language as a JSON string built by concatenation. savePair("fr", "French",
        // ...) writes {"language":"fr","name":"French"}, so codes and names must not contain
        // quotes or backslashes.
        TextTranslatorLanguageStore store = TextTranslatorLanguageStore.getInstance();
        store.putString("text_source_language", "{\"language\":\"" + sourceCode + "\",\"name\":\"" + sourceName + "\"}");
        store.putString("text_target_language", "{\"language\":\"" + targetCode + "\",\"name\":\"" + targetName + "\"}");
    }

    private void startHome() {
        // setup() runs create, start and resume; idle then runs the fragment work they posted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        fragment = (HomeTextTranslationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
        binding = fragment.binding;
        // The target language's name arrives asynchronously. An empty title means the screen is
        // not ready to translate.
        waitFor(() -> binding.titleView.getText().length() > 0);
    }

    private void translate(String text) {
        binding.inputEditText.setText(text);
        // A second tap on the same button within 500 ms is ignored.
        runFor(600);
        // The 600 ms wait above puts this tap outside the double-tap guard, so back-to-back
        // translations are all taken.
        binding.translateButton.performClick();
        idle();
    }

    /**
     * Runs every main-looper task that is due now, without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main clock run, e.g. for toasts, which show 200 ms after they are asked for. */
    static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Polls for up to 20 seconds of real time. Each pass runs due main-looper tasks, checks the
     * condition and sleeps 20 ms so background threads can post results; a timeout fails the test
     * with an AssertionError.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    private String translationOf(String text) {
        translate(text);
        // The echoed result ends with the input, so the wait ends only when this text's
        // translation is shown, not an earlier one.
        waitFor(() -> binding.resultText.getText().toString().endsWith(text));
        return binding.resultText.getText().toString();
    }

    private LanguageSelectDialog openDialog(View languageArea) {
        languageArea.performClick();
        idle();
        // The dialog is a child fragment of the home fragment, found by its tag.
        LanguageSelectDialog dialog = (LanguageSelectDialog) fragment.getChildFragmentManager().findFragmentByTag("LanguageSelectDialog");
        assertNotNull(dialog);
        RecyclerView list = dialog.binding.languageList;
        // Waits until the list holds more than two items, so the language rows that pick looks for
        // are present.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        return dialog;
    }

    /** Taps the row that reads the name in the dialog's full list. */
    private static void pick(LanguageSelectDialog dialog, String name) {
        RecyclerView list = dialog.binding.languageList;
        // Measures and lays the list out 20000 px tall, so every row becomes a child view and no
        // named row is left unbound off-screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Searches from the bottom up, so when a name also appears in an upper section the last
        // row, which belongs to the full list, is tapped.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            TextView nameView = list.getChildAt(i).findViewById(R.id.item_dialog_language_tv_name);
            if (nameView != null && name.contentEquals(nameView.getText())) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        // Fails with the missing name when no row matches.
        throw new AssertionError("no row reads " + name);
    }

    @Test
    public void typedTextIsTranslatedAndTheTargetLanguageShown() {
        savePair("fr", "French", "en", "English");
        startHome();
        // The subtitle shows the source language and the title shows the target.
        assertEquals("French", binding.subtitleView.getText().toString());
        assertEquals("English", binding.titleView.getText().toString());

        assertEquals("[en] bonjour", translationOf("bonjour"));
        assertEquals(View.VISIBLE, binding.resultContainer.getVisibility());
        // The result card shows the target's name in resultTextView and the source's name in
        // statusTextView.
        assertEquals("English", binding.resultTextView.getText().toString());
        assertEquals("French", binding.statusTextView.getText().toString());
        // The translation was fetched from the server, not produced on the device.
        assertTrue(server.requests.contains("/google/translate/v2"));
    }

    @Test
    public void swapExchangesTheLanguagesAndKeepsThem() {
        savePair("fr", "French", "en", "English");
        startHome();
        // retryLayout is the swap control: source and target exchange places.
        binding.retryLayout.performClick();
        idle();
        assertEquals("English", binding.subtitleView.getText().toString());
        assertEquals("French", binding.titleView.getText().toString());
        // The swap is saved, so the stored source now holds the "en" code.
        assertTrue(TextTranslatorLanguageStore.getInstance().getPreferences()
                .getString("text_source_language", "").contains("\"en\""));
        // After the swap, text translates into French.
        assertEquals("[fr] hello", translationOf("hello"));
    }

    @Test
    public void sourceAndTargetArePickedInTheLanguageDialog() {
        savePair("fr", "French", "en", "English");
        startHome();
        // historyButton opens the source dialog and favoriteButton opens the target dialog.
        LanguageSelectDialog source = openDialog(binding.historyButton);
        pick(source, "German");
        assertEquals("German", binding.subtitleView.getText().toString());

        LanguageSelectDialog target = openDialog(binding.favoriteButton);
        pick(target, "Japanese");
        assertEquals("Japanese", binding.titleView.getText().toString());
        // Each pick goes to the front of its language history.
        assertEquals("de", LanguageHistory.getInstance().sourceHistory.get(0).getLanguage());
        assertEquals("ja", LanguageHistory.getInstance().targetHistory.get(0).getLanguage());
        assertEquals("[ja] Guten Tag", translationOf("Guten Tag"));
    }

    @Test
    public void thePickedPairIsKeptAfterARestart() {
        savePair("fr", "French", "en", "English");
        startHome();
        pick(openDialog(binding.favoriteButton), "Japanese");
        // A second startHome builds a new MainActivity, so the pair must have been reloaded from
        // storage.
        startHome();
        assertEquals("French", binding.subtitleView.getText().toString());
        assertEquals("Japanese", binding.titleView.getText().toString());
    }

    @Test
    public void autoDetectSetsTheSourceFromTheText() {
        savePair("fr", "French", "en", "English");
        startHome();
        // A long sentence gives detection enough text to be sure of the language.
        binding.inputEditText.setText("Das ist ein schöner Tag und wir gehen heute im Park spazieren");
        idle();
        LanguageSelectDialog source = openDialog(binding.historyButton);
        pick(source, "Detect language");
        // Detection finishes asynchronously; the source becomes the detected language rather than
        // the "Detect language" row.
        waitFor(() -> "German".contentEquals(binding.subtitleView.getText()));
        assertEquals("de", fragment.viewModel.sourceLanguageCode);
    }

    @Test
    public void clipboardCardTranslatesTheCopiedText() {
        savePair("fr", "French", "en", "English");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set before the screen starts, because the card reads the clipboard while the
        // screen opens.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "merci beaucoup"));
        startHome();
        assertEquals(View.VISIBLE, binding.useResultCard.getVisibility());
        assertEquals("merci beaucoup", binding.clipboardText.getText().toString());

        binding.useResultCard.performClick();
        waitFor(() -> binding.resultContainer.getVisibility() == View.VISIBLE);
        assertEquals("merci beaucoup", binding.inputEditText.getText().toString());
        // Tapping the card both fills the input and translates it.
        assertEquals("[en] merci beaucoup", binding.resultText.getText().toString());
    }

    @Test
    public void aPictureOnTheClipboardLeavesTheCardHidden() {
        savePair("fr", "French", "en", "English");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip that holds only a URI has no text to offer, so the card stays hidden.
        clipboard.setPrimaryClip(ClipData.newRawUri("picture", Uri.parse("content://media/external/images/1")));
        startHome();
        assertEquals(View.GONE, binding.useResultCard.getVisibility());
    }

    /** A device language the server doesn't list: the target is English, so a picked source translates. */
    @Test
    @Config(qualifiers = "nl")
    public void anUnlistedDeviceLanguageTranslatesIntoEnglish() {
        startHome();
        // With the device in Dutch, which the server does not list, the target falls back to
        // English.
        assertEquals("English", binding.titleView.getText().toString());
        pick(openDialog(binding.historyButton), "German");
        assertEquals("[en] Guten Tag", translationOf("Guten Tag"));
    }

    @Test
    public void clearEmptiesTheInputAndUndoBringsItBack() {
        savePair("fr", "French", "en", "English");
        startHome();
        binding.inputEditText.setText("bonsoir");
        idle();
        // The same control clears the text and then offers Undo, with its label switching between
        // "Clear" and "Undo".
        binding.purgeContentText.performClick();
        idle();
        assertEquals("", binding.inputEditText.getText().toString());
        assertEquals("Undo", binding.purgeContentText.getText().toString());

        // Waits out the 500 ms tap guard so that the second tap counts as Undo.
        runFor(600);
        binding.purgeContentText.performClick();
        idle();
        assertEquals("bonsoir", binding.inputEditText.getText().toString());
        assertEquals("Clear", binding.purgeContentText.getText().toString());
    }

    @Test
    public void inputSheetConfirmTranslatesItsText() {
        savePair("fr", "French", "en", "English");
        startHome();
        // Tapping the input field opens the TextTransInputFragment sheet instead of editing in
        // place.
        binding.inputEditText.performClick();
        idle();
        FragmentManager manager = fragment.getChildFragmentManager();
        TextTransInputFragment sheet = (TextTransInputFragment) manager.findFragmentByTag("TextTransInputFragment");
        assertNotNull(sheet);
        DialogInputBinding sheetBinding = sheet.binding;
        // The sheet's speakButton shows the source's name and its copyButton shows the target's
        // name.
        assertEquals("French", sheetBinding.speakButton.getText().toString());
        assertEquals("English", sheetBinding.copyButton.getText().toString());

        sheetBinding.inputEditText.setText("au revoir");
        idle();
        assertTrue(sheetBinding.confirmButton.isEnabled());
        sheetBinding.confirmButton.performClick();
        waitFor(() -> binding.resultContainer.getVisibility() == View.VISIBLE);
        // Confirming copies the sheet's text into the main input and then translates it.
        assertEquals("au revoir", binding.inputEditText.getText().toString());
        assertEquals("[en] au revoir", binding.resultText.getText().toString());
    }

    @Test
    public void overLongInputIsCutWithATip() {
        savePair("fr", "French", "en", "English");
        startHome();
        StringBuilder text = new StringBuilder();
        // Appends ten characters at a time until there are 2100, which is 210 appends and 100
        // characters over the cap.
        while (text.length() < 2100) {
            text.append("abcdefghij");
        }
        binding.inputEditText.setText(text);
        idle();
        // Input is cut to 2000 characters and a tip dialog is shown.
        assertEquals(2000, binding.inputEditText.getText().length());
        assertTrue(fragment.dialog.isShowing());
    }

    @Test
    public void aReplacementAtTheInputSheetsLimitIsKeptWhole() {
        savePair("fr", "French", "en", "English");
        startHome();
        binding.inputEditText.performClick();
        idle();
        TextTransInputFragment sheet = (TextTransInputFragment) fragment.getChildFragmentManager().findFragmentByTag("TextTransInputFragment");
        // Exactly 2000 characters, the sheet's limit.
        String text = "abcdefghij".repeat(200);
        sheet.binding.inputEditText.setText(text);
        // Replacing 10 characters with 10 keeps the length at 2000, so the sheet's limit must not
        // cut the new characters.
        sheet.binding.inputEditText.getText().replace(0, 10, "0123456789");
        idle();
        assertEquals("0123456789" + text.substring(10), sheet.binding.inputEditText.getText().toString());
    }

    @Test
    public void copyPutsTheTranslationOnTheClipboard() {
        savePair("fr", "French", "en", "English");
        startHome();
        translationOf("chat");
        binding.copyButton.performClick();
        // Toasts show 200 ms after they are asked for, so 300 ms is enough.
        runFor(300);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[en] chat", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readAloudWritesAndPlaysAWav() throws Exception {
        savePair("fr", "French", "en", "English");
        startHome();
        String text = translationOf("good morning");
        // The audio file is named after the MD5 of the translation text: 16 digest bytes become 32
        // lowercase hex characters, followed by ".wav" in cache/audio.
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder name = new StringBuilder();
        for (byte b : digest) {
            name.append(String.format("%02x", b));
        }
        File wav = new File(new File(activity.getCacheDir(), "audio"), name + ".wav");
        // Registers a 1500 ms clip for that path so that the shadow media player can prepare it
        // instead of failing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1500, 0));

        // Waits out the 500 ms tap guard before tapping read-aloud.
        runFor(600);
        binding.resultTtsView.performClick();
        AudioPlayer player = PlayerManager.Holder.INSTANCE.player;
        // Preparation finishes off the main thread; playback is checked only after the player
        // reports it is prepared.
        waitFor(() -> player.prepared);
        assertTrue(player.player.isPlaying());
        byte[] header = new byte[4];
        try (FileInputStream in = new FileInputStream(wav)) {
            assertEquals(4, in.read(header));
        }
        // The file starts with "RIFF", so it was written as a WAV file.
        assertEquals("RIFF", new String(header, StandardCharsets.US_ASCII));
        // More than 1000 bytes shows that audio data follows the header.
        assertTrue(wav.length() > 1000);
    }

    @Test
    public void fullScreenShowsTheTranslation() {
        savePair("fr", "French", "en", "English");
        startHome();
        translationOf("soleil");
        // toolbarAction opens the full-screen page with the current translation.
        binding.toolbarAction.performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity", intent.getComponent().getClassName());
        com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity page =
                Robolectric.buildActivity(com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity.class, intent).setup().get();
        assertEquals("[en] soleil", page.binding.contentTextView.getText().toString());
    }

    @Test
    public void theFourthTranslationOfAFreeUserOpensThePurchasePage() {
        savePair("fr", "French", "en", "English");
        startHome();
        translationOf("un");
        translationOf("deux");
        translationOf("trois");
        // Each successful translation adds one to the stored free-use count.
        assertEquals(3, TextTranslatorLanguageStore.getInstance().getPreferences().getInt("free_used_count", 0));
        // Drains the activities queued so far, including the offer page started with the main
        // screen, so the next one comes from the fourth tap.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the start's own offer
        }
        translate("quatre");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipSingleItemActivity.class.getName(), intent.getComponent().getClassName());
        // The purchase page is tagged with the text translator as its source.
        assertEquals("text_translator", intent.getStringExtra("fromSource"));
        // A blocked fourth translation leaves the last shown result unchanged.
        assertFalse(binding.resultText.getText().toString().endsWith("quatre"));
    }

    @Test
    public void usesCountedBeforeARestartStillCount() {
        savePair("fr", "French", "en", "English");
        // A count saved before start is read back, so one more use reaches 3 and the next use is
        // blocked.
        TextTranslatorLanguageStore.getInstance().getPreferences().edit().putInt("free_used_count", 2).apply();
        startHome();
        translationOf("encore");
        assertEquals(3, TextTranslatorLanguageStore.getInstance().getPreferences().getInt("free_used_count", 0));
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the start's own offer
        }
        translate("fini");
        assertEquals(VipSingleItemActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNetworkFailureShowsTheFailureToast() {
        savePair("fr", "French", "en", "English");
        startHome();
        server.setFailing(true);
        translate("bonjour");
        waitFor(() -> {
            // Each poll moves the clock 250 ms, more than the 200 ms toast delay, so the failure
            // toast can appear.
            runFor(250);
            return "Translation failed, please try again".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(View.GONE, binding.resultContainer.getVisibility());
        // A failed translation does not use up a free use.
        assertEquals(0, TextTranslatorLanguageStore.getInstance().getPreferences().getInt("free_used_count", 0));
    }

    @Test
    public void aFreeUserSeesTheOfferCountdownFromTheServerOnTheNextVisit() {
        // The server hands out a 5-hour offer countdown.
        server.setCountdownHours(5);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        fragment = (HomeTextTranslationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
        binding = fragment.binding;
        // On the first visit the countdown banner stays hidden.
        assertEquals(View.GONE, binding.vipTimingBinding.container.getVisibility());

        // The countdown appears only when the screen is resumed again.
        controller.pause().resume();
        waitFor(() -> binding.vipTimingBinding.container.getVisibility() == View.VISIBLE);
        String hours = binding.vipTimingBinding.firstTimeText.getText().toString();
        // A countdown from 05:00:00 shows "04" as soon as a second has passed, so either hour is
        // accepted.
        assertTrue(hours, hours.equals("05") || hours.equals("04"));
    }

    @Test
    public void theCrownSwitchShowsTheCrownWhichOpensThePurchasePage() {
        // A system property switches the crown on; the finally block clears it for other tests.
        System.setProperty("app.config.crown", "true");
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
            idle();
            fragment = (HomeTextTranslationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
            binding = fragment.binding;
            controller.pause().resume();
            idle();
            // The crown takes the countdown's place: the banner tells the offer has ended.
            assertEquals(View.VISIBLE, binding.crownIcon.getVisibility());
            assertEquals(View.VISIBLE, binding.vipCountTimeEndBinding.container.getVisibility());
            assertEquals(View.GONE, binding.vipTimingBinding.container.getVisibility());
            // Drops the activities queued at start so that the next started intent is the crown's.
            shadowOf(activity).clearNextStartedActivities();
            binding.crownIcon.performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(VipSingleItemActivity.class.getName(), page.getComponent().getClassName());
            // The crown opens the purchase page tagged "home_crown".
            assertEquals("home_crown", page.getStringExtra("fromSource"));
        } finally {
            System.clearProperty("app.config.crown");
        }
    }
}

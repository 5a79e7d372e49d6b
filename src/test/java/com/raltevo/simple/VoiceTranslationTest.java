/*
 * Drives the voice screen under Robolectric the way a user would and checks what it shows, stores,
 * plays and copies. Before each test, setUp starts ReplacementServer, stores the consent flag,
 * sets up the SDKs, grants permissions, empties the voice history table and saves Chinese as the
 * earlier target language. Each test then builds the activity through open(), which fills the
 * shared app, controller and activity fields. Helpers tap a recording side, poll with waitFor
 * until the UI or the database catches up, and read bubbles, toasts, popups and rows. tearDown
 * destroys the activity only when controller is not null.
 */
package com.raltevo.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phototranslate.photo.R;
import com.raltevo.simple.database.AppDatabase;
import com.raltevo.simple.database.bean.VoiceTransBean;
import com.raltevo.simple.module.voice.VoiceTranslationActivity;
import com.raltevo.simple.module.voice.VoiceTranslationFragment;
import com.youdao.ydasr.AsrManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupWindow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

/** The voice screen as a user drives it: speak on a side, see, hear and manage the bubbles. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTranslationTest {
    /**
     * Set by setUp and read by stored(), which goes through the same database as the screen.
     */
    private Application app;
    /**
     * Stays null until open() runs; a test that destroys the activity itself sets it back to null
     * so that tearDown does not run the lifecycle a second time.
     */
    private ActivityController<VoiceTranslationActivity> controller;
    private VoiceTranslationActivity activity;

    @Before
    public void setUp() {
        ReplacementServer.start();
        // A user who agreed at the start: the app's services are set up.
        SpCacheStore.getInstance().put("k_iail", true);
        MyApplication.instance.initSdks();
        app = RuntimeEnvironment.getApplication();
        // Robolectric treats permissions as denied until they are granted on the shadow
        // application, so both are granted before any activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every test starts with an empty history; tests that need a bubble insert their row after
        // this step.
        AppDatabase.getDatabase(app).voiceTransDao().delete();
        // The target language picked on an earlier visit.
        VoiceLanguageSp.getInstance().putString("voice_target_language", "{\"language\":\"zh\",\"name\":\"Chinese\",\"selected\":0}");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void open() {
        // setup() takes the activity through create, start, postCreate, resume and visible in one
        // call.
        controller = Robolectric.buildActivity(VoiceTranslationActivity.class).setup();
        activity = controller.get();
        // Runs what the lifecycle posted to the main looper before the test looks at any view.
        idle();
    }

    private void idle() {
        // With a paused main looper, posted tasks run only when the test idles it; idle() runs the
        // tasks that are due now but not ones delayed into the future, which need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // The deadline is in real time, not looper time, because recognition, translation and
        // database work happen on other threads.
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before the deadline, so one that already holds returns at once;
        // with a limit of 5000 ms and 50 ms sleeps, the loop polls about 100 times before failing.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            // Results that other threads post to the main thread take effect only once the looper
            // is idled.
            idle();
        }
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView bubbles() {
        return activity.findViewById(R.id.recycler_view);
    }

    /** Taps a side, lets the words be heard, taps it again. */
    private void speakOn(int side, String words) throws Exception {
        SpeechFeed.speak(words);
        activity.findViewById(side).performClick();
        idle();
        // Null words stand for silence: there is no text to wait for, so the helper waits a fixed
        // 2 s of real time and idles once.
        if (words != null) {
            // Only the first word has to appear; for "how are you" the wait ends once the listen
            // text contains "how".
            waitFor(() -> text(R.id.tv_listen_text).getText().toString().contains(words.split(" ")[0]), 20000);
        } else {
            Thread.sleep(2000);
            idle();
        }
        // The second tap on the same side ends the recording.
        activity.findViewById(side).performClick();
        // idleFor moves the looper clock 500 ms ahead, so tasks posted with a delay up to that
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String toastText() {
        // Reads only the most recent toast and expects its view to be a TextView.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private List<VoiceTransBean> stored() {
        return AppDatabase.getDatabase(app).voiceTransDao().getAll();
    }

    private void speakOneBubble() throws Exception {
        open();
        speakOn(R.id.constrain_src_voice_recording, "how are you");
        waitFor(() -> bubbles().getAdapter().getItemCount() == 1, 10000);
    }

    @Test
    public void speechOnTheSourceSideBecomesAStoredTranslatedBubble() throws Exception {
        speakOneBubble();
        View bubble = bubbles().getLayoutManager().findViewByPosition(0);
        assertEquals("how are you", ((TextView) bubble.findViewById(R.id.tv_src_text)).getText().toString());
        // The "[zh]" prefix follows from the target language that setUp saved.
        assertEquals("[zh] how are you", ((TextView) bubble.findViewById(R.id.tv_dst_text)).getText().toString());
        List<VoiceTransBean> stored = stored();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).isLeft());
        assertEquals("[zh] how are you", stored.get(0).getDstContent());
    }

    @Test
    public void withNoTargetPickedSpeechIsTranslatedIntoEnglish() throws Exception {
        // commit() writes at once, so with the target removed and the source set to Chinese the
        // prefs are already in place when the screen opens.
        VoiceLanguageSp.getInstance().getPreferences().edit().remove("voice_target_language")
                .putString("voice_source_language", "{\"language\":\"zh\",\"name\":\"Chinese\",\"selected\":0}").commit();
        speakOneBubble();
        View bubble = bubbles().getLayoutManager().findViewByPosition(0);
        assertEquals("[en] how are you", ((TextView) bubble.findViewById(R.id.tv_dst_text)).getText().toString());
    }

    @Test
    public void aSecondRecordingBegunRightAfterTheFirstIsHeard() throws Exception {
        speakOneBubble();
        // Starts the target-side recording at once, right after the first bubble appears.
        speakOn(R.id.constrain_dst_voice_recording, "how are you");
        waitFor(() -> bubbles().getAdapter().getItemCount() == 2, 10000);
        // The second row comes from the target side, so it is not left and its translation goes
        // into English.
        assertFalse(stored().get(1).isLeft());
        assertEquals("[en] how are you", stored().get(1).getDstContent());
    }

    @Test
    public void theAppAnswersTheServersCloseAtTheEndOfARecording() throws Exception {
        speakOneBubble();
        // The cast fails if the SDK runs any engine other than AsrWebSocketEngine.
        AsrConnection connection = ((AsrWebSocketEngine) AsrManager.INSTANCE.mAsrEngine).connection;
        // The app has closed its side too: OkHttp takes nothing more to send on the socket.
        waitFor(() -> !connection.mWebSocket.send("after the end"), 5000);
    }

    @Test
    public void anEmptyRecordingTellsTheUserNothingWasHeard() throws Exception {
        open();
        speakOn(R.id.constrain_dst_voice_recording, null);
        // The empty recording gives the ts_no_listen_empty toast and adds neither a bubble nor a
        // row.
        assertEquals(app.getString(R.string.ts_no_listen_empty), toastText());
        assertEquals(0, bubbles().getAdapter().getItemCount());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void storedBubblesShowAgainOnTheNextVisit() throws Exception {
        AppDatabase.getDatabase(app).voiceTransDao().insert(new VoiceTransBean("en", "zh", "one two three", "[zh] one two three", false, 1L));
        open();
        waitFor(() -> bubbles().getAdapter().getItemCount() == 1, 5000);
        // RecyclerView creates no item views until it is measured and laid out; measure(0, 0)
        // passes unspecified specs and layout gives it a 1080 by 1920 area, so
        // findViewByPosition(0) returns the bubble.
        bubbles().measure(0, 0);
        bubbles().layout(0, 0, 1080, 1920);
        View bubble = bubbles().getLayoutManager().findViewByPosition(0);
        assertEquals("[zh] one two three", ((TextView) bubble.findViewById(R.id.tv_dst_text)).getText().toString());
    }

    @Test
    public void aRecreatedScreenShowsItsStoredBubblesOnce() throws Exception {
        AppDatabase.getDatabase(app).voiceTransDao().insert(new VoiceTransBean("en", "zh", "one two three", "[zh] one two three", false, 1L));
        open();
        waitFor(() -> bubbles().getAdapter().getItemCount() == 1, 5000);
        // recreate() destroys the instance and builds a new one, so the activity field must be
        // read again.
        controller.recreate();
        activity = controller.get();
        // Gives a reload on the new instance 1 s of real time plus an idle; a count of 2 would
        // mean the history was added twice.
        Thread.sleep(1000);
        idle();
        assertEquals(1, bubbles().getAdapter().getItemCount());
    }

    @Test
    public void leavingWhileSpeakingClosesTheScreenCleanly() throws Exception {
        open();
        SpeechFeed.speak("how are you");
        activity.findViewById(R.id.constrain_src_voice_recording).performClick();
        idle();
        waitFor(() -> text(R.id.tv_listen_text).getText().toString().contains("how"), 20000);
        // Frames recorded meanwhile wait on the main thread.
        Thread.sleep(500);
        // Destroyed while recording is still running, without the second tap.
        controller.pause().stop().destroy();
        // Nulled so tearDown does not destroy the same activity again.
        controller = null;
        // Delivers the frames left queued on the main thread to the destroyed screen; the test
        // passes as long as nothing throws.
        idle();
    }

    private VoiceTranslationFragment fragment() {
        return (VoiceTranslationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.voiceFragmentContainer);
    }

    private View bubbleAt(int position) {
        // Gives null for a position that has no laid-out view yet.
        return bubbles().getLayoutManager().findViewByPosition(position);
    }

    /** A visit that starts with one stored bubble. */
    private void openWithStoredBubble() throws Exception {
        AppDatabase.getDatabase(app).voiceTransDao().insert(new VoiceTransBean("zh", "en", "ni hao", "[en] ni hao", false, 1L));
        open();
        // Waits for the view as well as the count, since a row can be counted before its view
        // exists.
        waitFor(() -> bubbles().getAdapter().getItemCount() == 1 && bubbleAt(0) != null, 5000);
    }

    /** Long-presses the bubble and taps an entry of its menu. */
    private void menuOfFirstBubble(int entry) {
        bubbleAt(0).performLongClick();
        idle();
        // The shadow application returns the last popup window shown, which must be the bubble's
        // menu for the tap below to reach its entry.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(entry).performClick();
        idle();
    }

    @Test
    public void tappingABubblePlaysItsTranslation() throws Exception {
        // Every media source reports a duration of 1500 ms and no preparation delay, so playback
        // ends 1.5 s of looper time after it starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        openWithStoredBubble();
        bubbleAt(0).findViewById(R.id.view_click).performClick();
        idle();
        // Reads the shared player of the PlayerManager holder to see the real preparation and play
        // state.
        AudioPlayer player = PlayerManager.Holder.INSTANCE.player;
        waitFor(() -> player.prepared && player.player.isPlaying(), 20000);
        waitFor(() -> bubbleAt(0).findViewById(R.id.tv_bubble_play_voice).getAlpha() == 1f, 2000);
        // While the translation plays, the loading icon is hidden, with no tolerance in the float
        // check.
        assertEquals(0f, bubbleAt(0).findViewById(R.id.tv_bubble_loading).getAlpha(), 0f);
        // 2 s of looper time passes the 1500 ms duration, so completion has run and the end icon
        // replaces the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1f, bubbleAt(0).findViewById(R.id.tv_bubble_play_voice_end).getAlpha(), 0f);
        assertEquals(0f, bubbleAt(0).findViewById(R.id.tv_bubble_play_voice).getAlpha(), 0f);
    }

    @Test
    public void copyPutsTheTranslationOnTheClipboard() throws Exception {
        openWithStoredBubble();
        menuOfFirstBubble(R.id.tv_popup_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the translated text of the stored row, not its source text.
        assertEquals("[en] ni hao", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deleteRemovesTheBubbleAndItsRecord() throws Exception {
        openWithStoredBubble();
        menuOfFirstBubble(R.id.tv_popup_delete);
        waitFor(() -> bubbles().getAdapter().getItemCount() == 0, 5000);
        assertTrue(stored().isEmpty());
        // Once the last bubble is gone, the result panel is visible again.
        assertEquals(View.VISIBLE, fragment().binding.resultPanel.getVisibility());
    }

    @Test
    public void clearAllEmptiesTheHistoryAfterConfirming() throws Exception {
        openWithStoredBubble();
        activity.findViewById(R.id.clear).performClick();
        idle();
        // The clear button only opens a warning dialog; nothing is removed until its confirm view
        // is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_warn_confirm).performClick();
        // Both the list and the table must be empty, since they are cleared separately.
        waitFor(() -> bubbles().getAdapter().getItemCount() == 0 && stored().isEmpty(), 5000);
        assertEquals(View.VISIBLE, fragment().binding.resultPanel.getVisibility());
    }

    @Test
    public void swapExchangesTheTwoLanguages() throws Exception {
        open();
        String source = text(R.id.tv_src_language).getText().toString();
        // The target shows Chinese because of the language setUp saved.
        assertEquals("Chinese", text(R.id.tv_target_language).getText().toString());
        activity.findViewById(R.id.iv_swap).performClick();
        idle();
        assertEquals("Chinese", text(R.id.tv_src_language).getText().toString());
        assertEquals(source, text(R.id.tv_target_language).getText().toString());
        // The quotes make the check match the JSON language value "zh" rather than any text that
        // merely contains those letters.
        assertTrue(VoiceLanguageSp.getInstance().getPreferences().getString("voice_source_language", "").contains("\"zh\""));
    }

    @Test
    public void pickingATargetLanguageShowsAndKeepsIt() throws Exception {
        open();
        activity.findViewById(R.id.tv_target_language).performClick();
        idle();
        // The language dialog is shown in the fragment's child manager under the tag
        // "LanguageSelectDialog".
        LanguageSelectDialog dialog = (LanguageSelectDialog) fragment().getChildFragmentManager().findFragmentByTag("LanguageSelectDialog");
        RecyclerView list = dialog.binding.languageList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2, 5000);
        // A fixed 20000 px height lets the list lay out rows far enough down to reach Japanese in
        // one pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Clicks the first row, from the bottom, whose name is Japanese; if none is found nothing
        // is clicked and the check below fails.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_dialog_language_tv_name);
            if (name != null && "Japanese".contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        idle();
        assertEquals("Japanese", text(R.id.tv_target_language).getText().toString());
        assertTrue(VoiceLanguageSp.getInstance().getPreferences().getString("voice_target_language", "").contains("\"ja\""));
    }

    @Test
    public void withAutoPlayOnANewBubblePlaysAtOnce() throws Exception {
        // The auto-play preference is committed before the screen opens.
        AppSettings.getInstance().getPrefs().edit().putBoolean("key_is_auto_play", true).commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        speakOneBubble();
        AudioPlayer player = PlayerManager.Holder.INSTANCE.player;
        waitFor(() -> player.prepared && player.player.isPlaying(), 20000);
        // The first item of the TTS adapter must be marked as playing, not only the player.
        assertTrue(fragment().getTtsAdapter().items.get(0).isPlaying());
    }
}

/*
 * Runs the simultaneous translation screen under Robolectric, with audio fed by SpeechFeed and
 * translations answered by the replacement server. The tests expect the server to return the text
 * with the target code in brackets in front, as "[zh-CHS] how are you". Each test opens the
 * activity through open, and tearDown destroys it so a running recording does not carry into the
 * next test. Speech arrives in real time on other threads, so waitFor sleeps and idles the main
 * looper in a loop until a condition holds or its time runs out. VIP tests call becomeVip before
 * open.
 */
package com.raltevo.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phototranslate.photo.R;
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationActivity;
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment;
import com.raltevo.simple.module.vip.VipSingleItemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

/** The simultaneous screen: the VIP gate, live transcript and translation, and select mode. */
@RunWith(RobolectricTestRunner.class)
public class SimultaneousTranslationTest {
    private Application app;
    private ReplacementServer server;
    private ActivityController<SimultaneousTranslationActivity> controller;
    private SimultaneousTranslationActivity activity;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        // A user who agreed at the start: the app's services are set up.
        SpCacheStore.getInstance().put("k_iail", true);
        // initSdks is called directly because the flag is written after the application has
        // already started.
        MyApplication.instance.initSdks();
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so the screen finds them already held when
        // recording starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Languages picked on an earlier visit.
        VoiceLanguageSp.getInstance().putString("sim_source_language", "{\"language\":\"en\",\"name\":\"English\",\"selected\":0}");
        VoiceLanguageSp.getInstance().putString("sim_target_language", "{\"language\":\"zh-CHS\",\"name\":\"Chinese\",\"selected\":0}");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // controller stays null if a test never reached open, and then nothing is torn down.
            controller.pause().stop().destroy();
        }
    }

    private void open() {
        controller = Robolectric.buildActivity(SimultaneousTranslationActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" once millis has passed. The condition is checked before each
            // 50 ms sleep, so a condition that is already true returns at once.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            // Idling after each sleep delivers what background threads posted to the main looper,
            // which the condition then reads.
            idle();
        }
    }

    private void becomeVip() throws InterruptedException {
        server.setVip(true);
        // The server now answers VIP, and AppSettings2.isVip is polled for up to 10 s until the
        // answer has been stored.
        PayManager.refresher.update(false);
        waitFor(() -> AppSettings2.INSTANCE.isVip(), 10000);
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView rows() {
        return activity.findViewById(R.id.rv_sim_transcript);
    }

    private SimultaneousTranslationFragment fragment() {
        return (SimultaneousTranslationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.simultaneousFragmentContainer);
    }

    /** Records "how are you": the live texts show it and Stop commits it as a row. */
    private void recordOneSentence() throws Exception {
        SpeechFeed.speak("how are you");
        activity.findViewById(R.id.ll_sim_record).performClick();
        idle();
        // 25 s covers the one-second silent lead SpeechFeed gives each recording, the phrase
        // played at real-time pace, and the recognition.
        waitFor(() -> text(R.id.tv_sim_src_text).getText().toString().equals("how are you"), 25000);
        assertEquals("[zh-CHS] how are you", text(R.id.tv_sim_dst_text).getText().toString());
        activity.findViewById(R.id.iv_sim_stop).performClick();
        idle();
    }

    /**
     * Records "how are you", a pause and a second sentence: the first becomes a row once the
     * second is heard, Stop commits the second as it shows live. Returns the second as heard.
     */
    private String recordTwoSentences() throws Exception {
        SpeechFeed.speak("how are you", "one two three");
        activity.findViewById(R.id.ll_sim_record).performClick();
        idle();
        // The first row appears once the second sentence is heard after a second of silence. The
        // three-second loop then lets the second sentence show live before Stop is tapped.
        waitFor(() -> rows().getAdapter().getItemCount() == 1, 25000);
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        // The second sentence is read back as it was recognized, not assumed, because recognition
        // may not return "one two three" word for word.
        String second = text(R.id.tv_sim_src_text).getText().toString();
        assertEquals("[zh-CHS] " + second, text(R.id.tv_sim_dst_text).getText().toString());
        activity.findViewById(R.id.iv_sim_stop).performClick();
        idle();
        return second;
    }

    private View row(int position) {
        RecyclerView list = rows();
        // RecyclerView has no child views until it is measured and laid out, so a fixed 1080 by
        // 4000 pass is forced. That height leaves room for both rows, so findViewByPosition can
        // return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void startWithoutVipOpensThePurchasePage() {
        open();
        activity.findViewById(R.id.ll_sim_record).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipSingleItemActivity.class.getName(), next.getComponent().getClassName());
        // The record button stays visible, which shows that no recording began without VIP.
        assertEquals("simultaneous_translator", next.getStringExtra("fromSource"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_sim_record).getVisibility());
    }

    @Test
    public void vipSpeechShowsLiveAndCommitsEachSentenceAsARow() throws Exception {
        becomeVip();
        open();
        String second = recordTwoSentences();
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals("how are you", rowText(0, R.id.tv_sim_src_view));
        assertEquals("[zh-CHS] how are you", rowText(0, R.id.tv_sim_dst_view));
        assertEquals(second, rowText(1, R.id.tv_sim_src_view));
        assertEquals("[zh-CHS] " + second, rowText(1, R.id.tv_sim_dst_view));
    }

    @Test
    public void stopEndsRecordingAndShowsTheStartButtonAgain() throws Exception {
        becomeVip();
        open();
        recordOneSentence();
        // Stop leaves the fragment's state field at 1, clears the live source text and keeps the
        // sentence as the single committed row.
        assertEquals(1, fragment().state);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_sim_record).getVisibility());
        assertEquals("", text(R.id.tv_sim_src_text).getText().toString());
        assertEquals(1, rows().getAdapter().getItemCount());
    }

    @Test
    public void swapExchangesTheLanguages() {
        open();
        String source = text(R.id.tv_sim_source_language).getText().toString();
        String target = text(R.id.tv_sim_target_language).getText().toString();
        activity.findViewById(R.id.iv_sim_switch).performClick();
        idle();
        assertEquals(target, text(R.id.tv_sim_source_language).getText().toString());
        assertEquals(source, text(R.id.tv_sim_target_language).getText().toString());
        // The swap is also saved: the stored source now names zh-CHS, the former target.
        assertTrue(VoiceLanguageSp.getInstance().getPreferences().getString("sim_source_language", "").contains("\"zh-CHS\""));
    }

    @Test
    public void twoSelectedRowsAreCopiedSharedAndDeleted() throws Exception {
        becomeVip();
        open();
        String second = recordTwoSentences();
        // A long press enters select mode. The taps on rows 0 and 1 that follow leave both rows
        // selected for the copy, share and delete buttons.
        row(0).performLongClick();
        idle();
        row(0).performClick();
        row(1).performClick();
        idle();
        // The expected export gives each selected row's source line and then its translation line,
        // each ending in a newline, in row order.
        String both = "how are you\n[zh-CHS] how are you\n" + second + "\n[zh-CHS] " + second + "\n";

        activity.findViewById(R.id.iv_sim_edit_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(both, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.iv_sim_edit_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The started Intent may be a chooser that wraps the send Intent in EXTRA_INTENT, or the
        // send Intent itself, so both forms are accepted.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(both, (sent != null ? sent : share).getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.iv_sim_edit_delete).performClick();
        idle();
        assertEquals(0, rows().getAdapter().getItemCount());
    }

    @Test
    public void pickingATargetLanguageShowsAndKeepsIt() throws Exception {
        open();
        activity.findViewById(R.id.tv_sim_target_language).performClick();
        idle();
        // The picker is a child fragment of the simultaneous fragment and is found by its tag.
        LanguageSelectDialog dialog = (LanguageSelectDialog) fragment().getChildFragmentManager().findFragmentByTag("LanguageSelectDialog");
        RecyclerView list = dialog.binding.languageList;
        // Languages fill in after the dialog opens, so the test waits until the list has more than
        // two entries.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2, 5000);
        // A 20000 px tall layout turns the listed items into child views, so Japanese can be found
        // by scanning children instead of scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The scan stops at the first match, starting from the last child. Children without the
        // name view are skipped.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_dialog_language_tv_name);
            if (name != null && "Japanese".contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        idle();
        assertEquals("Japanese", text(R.id.tv_sim_target_language).getText().toString());
        // The pick is stored in sim_target_language with the code ja.
        assertTrue(VoiceLanguageSp.getInstance().getPreferences().getString("sim_target_language", "").contains("\"ja\""));
    }
}

/*
 * Exercises camera translation under Robolectric with native graphics: the preview's capture and
 * album buttons, OCR and the translated picture on the result screen, the language bars of both
 * screens, the edit screen, and the permission and failure paths. Before each test it starts a
 * ReplacementServer, stores the consent flag and starts the SDKs, and grants camera and storage
 * permissions. It also empties the language pair and the OCR cache, and draws a two-line text PNG
 * whose path the capture takes from a system property. Translated text is checked by the bracketed
 * target code before each line, as in "[en] HELLO WORLD". Background work is awaited with waitFor,
 * while idle only drains ready main-looper tasks.
 */
package com.raltevo.simple.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.phototranslate.photo.R;
import com.raltevo.simple.AppPreferences;
import com.raltevo.simple.AudioPlayer;
import com.raltevo.simple.LanguageSelectDialog;
import com.raltevo.simple.LanguageSettings;
import com.raltevo.simple.PlayerManager;
import com.raltevo.simple.MyApplication;
import com.raltevo.simple.SpCacheStore;
import com.raltevo.simple.UserInfoStore;
import com.raltevo.simple.bean.TranslateShowBean;
import com.raltevo.simple.module.EditResultActivity;
import com.raltevo.simple.module.camera.preview.CameraTranslationActivity;
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;
import com.raltevo.simple.module.camera.result.CameraResultActivity;
import com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import replacement.ReplacementServer;

/**
 * Camera translation from the preview screen: capture or album pick, OCR on the result screen,
 * the language bar, the edit screen and the failure toast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTranslationTest {
    private ReplacementServer server;
    /**
     * Written in setUp; its path is both the capture property and the key_res_img_path extra of
     * resultIntent.
     */
    private File photo;

    @Before
    public void setUp() throws Exception {
        // Activities get a display of their own, as on a phone (the preview reads its size).
        System.setProperty("robolectric.createActivityContexts", "true");
        server = ReplacementServer.start();
        // The user agreed to the privacy terms on the splash screen, which starts the app's SDKs.
        SpCacheStore.getInstance().putBoolean("k_iail", true);
        MyApplication.instance.initSdks();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LanguageSettings settings = LanguageSettings.getInstance();
        // Empty codes and an empty OCR cache make every test start from the preview's default
        // pair, and keep an earlier test's recognition from being reused.
        settings.setSourceLanguageCode("");
        settings.setTargetLanguageCode("");
        settings.ocrResultCache.clear();
        photo = textPhoto("HELLO WORLD", "GOOD MORNING");
        // Capture uses the file named here; failedCaptureShowsAToastAndStaysOnThePreview points it
        // at a file that does not exist.
        System.setProperty("camera.capture.image", photo.getPath());
    }

    @After
    public void tearDown() {
        // System properties outlive a test, so both are cleared to keep later tests from capturing
        // a stale file.
        System.clearProperty("camera.capture.image");
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Test
    public void captureWithoutVipOpensThePurchasePage() {
        Activity preview = Robolectric.buildActivity(CameraTranslationActivity.class).setup().get();
        idle();
        preview.findViewById(R.id.captureButton).performClick();
        idle();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertNotNull(next);
        // Either purchase activity is accepted, and fromSource must tag the page as opened from
        // the camera translator.
        assertTrue(next.getComponent().getClassName().endsWith("VipSingleItemActivity")
                || next.getComponent().getClassName().endsWith("MultipleProductActivity"));
        assertEquals("camera_translator", next.getStringExtra("fromSource"));
    }

    @Test
    public void vipCaptureShowsTheRecognisedAndTranslatedText() {
        setVip();
        Activity preview = Robolectric.buildActivity(CameraTranslationActivity.class).setup().get();
        idle();
        preview.findViewById(R.id.captureButton).performClick();
        // The result screen's start can come after idle returns, so it is polled for rather than
        // read once.
        Intent next = waitForStart(preview);
        assertEquals(CameraResultActivity.class.getName(), next.getComponent().getClassName());
        CameraResultActivity result = openResult(next);
        // The message argument puts the actual text into the failure report.
        assertTrue(result.viewModel.originalText, result.viewModel.originalText.contains("HELLO WORLD"));
        assertTrue(result.viewModel.translatedText, result.viewModel.translatedText.contains("[en] HELLO WORLD"));
        assertTrue(result.viewModel.translatedText.contains("[en] GOOD MORNING"));
    }

    @Test
    public void failedCaptureShowsAToastAndStaysOnThePreview() {
        setVip();
        // A missing capture file must produce the capture-failed toast and no started activity.
        System.setProperty("camera.capture.image", new File(photo.getParentFile(), "missing.png").getPath());
        Activity preview = Robolectric.buildActivity(CameraTranslationActivity.class).setup().get();
        idle();
        preview.findViewById(R.id.captureButton).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(preview.getString(R.string.camera_capture_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void albumPickShowsTheRecognisedAndTranslatedText() {
        setVip();
        FragmentActivity preview = Robolectric.buildActivity(CameraTranslationActivity.class).setup().get();
        idle();
        preview.findViewById(R.id.albumButton).performClick();
        idle();
        // The album button starts ACTION_GET_CONTENT for a result; the test answers with RESULT_OK
        // and the photo's file Uri, as a picker would.
        ShadowActivity.IntentForResult picker = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(preview).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(CameraResultActivity.class.getName(), next.getComponent().getClassName());
        CameraResultActivity result = openResult(next);
        assertTrue(result.viewModel.translatedText, result.viewModel.translatedText.contains("[en] GOOD MORNING"));
    }

    @Test
    public void previewLanguageBarSavesThePickAndKeepsTheTargetChinese() {
        FragmentActivity preview = Robolectric.buildActivity(CameraTranslationActivity.class).setup().get();
        idle();
        TextView source = preview.findViewById(R.id.sourceText);
        TextView target = preview.findViewById(R.id.targetText);
        // An English phone starts from auto-detect into English.
        assertEquals(preview.getString(R.string.ts_main_text_check_language), source.getText().toString());
        assertEquals(preview.getString(R.string.ts_yd_en), target.getText().toString());
        // The fragment is looked up so the language dialog can be found in its child fragment
        // manager.
        CameraTranslationFragment fragment = (CameraTranslationFragment) preview.getSupportFragmentManager()
                .findFragmentById(R.id.cameraFragmentContainer);
        pick(openDialog(source, fragment.getChildFragmentManager()), "French");
        // Any source but Chinese can only go into Chinese.
        assertEquals("French", source.getText().toString());
        assertEquals(preview.getString(R.string.ts_yd_zh_chs), target.getText().toString());
        // The next start of the app reads the pair back from storage.
        LanguageSettings.getInstance().setSourceLanguageCode("");
        LanguageSettings.getInstance().setTargetLanguageCode("");
        FragmentActivity again = Robolectric.buildActivity(CameraTranslationActivity.class).setup().get();
        idle();
        assertEquals("French", ((TextView) again.findViewById(R.id.sourceText)).getText().toString());
        assertEquals(preview.getString(R.string.ts_yd_zh_chs), ((TextView) again.findViewById(R.id.targetText)).getText().toString());
        assertEquals("zh-CHS", LanguageSettings.getInstance().targetLanguageCode);
    }

    @Test
    public void changingTheTargetOnTheResultRunsOcrAgain() {
        choosePair("en", "zh-CHS");
        CameraResultActivity result = openResult(resultIntent());
        assertTrue(result.viewModel.translatedText, result.viewModel.translatedText.contains("[zh-CHS] HELLO WORLD"));
        // Kept so the wait below can require a new drawable, not only new text.
        Drawable first = result.resultDrawable;
        TextView target = result.findViewById(R.id.translatedTextView);
        pick(openDialog(target, result.getSupportFragmentManager()), "Japanese");
        // Both the Japanese text and a replaced drawable are required, so the wait covers the
        // whole rerun rather than just the text.
        waitFor(() -> result.viewModel.translatedText.contains("[ja] HELLO WORLD") && result.resultDrawable != first);
        assertEquals("Japanese", target.getText().toString());
        assertTrue(result.viewModel.translatedText.contains("[ja] GOOD MORNING"));
    }

    @Test
    public void editScreenShowsBothTextsAndCopies() {
        choosePair("en", "zh-CHS");
        CameraResultActivity result = openResult(resultIntent());
        result.findViewById(R.id.showOriginalButton).performClick();
        idle();
        // The show-original button starts EditResultActivity; that intent is then used to build
        // the edit screen itself.
        Intent edit = shadowOf(result).getNextStartedActivity();
        assertEquals(EditResultActivity.class.getName(), edit.getComponent().getClassName());
        EditResultActivity editScreen = Robolectric.buildActivity(EditResultActivity.class, edit).setup().get();
        idle();
        String original = ((TextView) editScreen.findViewById(R.id.tvFirst)).getText().toString();
        String translated = ((TextView) editScreen.findViewById(R.id.tvSecond)).getText().toString();
        assertTrue(original, original.contains("HELLO WORLD"));
        assertTrue(translated, translated.contains("[zh-CHS] HELLO WORLD"));
        // ivSecond copies the translation: the first clip item must equal what tvSecond shows.
        editScreen.findViewById(R.id.ivSecond).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) editScreen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(translated, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void editScreenReadsAloudAndOpensFullScreen() throws Exception {
        // The edit screen is fed a TranslateShowBean directly, so no OCR runs in this test.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditResultActivity.class)
                .putExtra("extra_name", new TranslateShowBean("HELLO WORLD\n", "[en] HELLO WORLD\n", "en"));
        EditResultActivity editScreen = Robolectric.buildActivity(EditResultActivity.class, edit).setup().get();
        idle();
        // The audio for the translated text is expected at cacheDir/audio/<md5 hex>.wav;
        // registering media info for that path lets ShadowMediaPlayer prepare it as 1500 ms long
        // with no preparation delay.
        File wav = new File(new File(editScreen.getCacheDir(), "audio"), md5("[en] HELLO WORLD\n") + ".wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1500, 0));
        editScreen.findViewById(R.id.ivFourth).performClick();
        // PlayerManager's shared AudioPlayer must report prepared and be playing, and the written
        // file must exceed 1000 bytes.
        AudioPlayer player = PlayerManager.Holder.INSTANCE.player;
        waitFor(() -> player.prepared);
        assertTrue(player.player.isPlaying());
        assertTrue(wav.length() > 1000);
        editScreen.findViewById(R.id.ivThird).performClick();
        // ivThird opens the landscape screen with the translated text as TranslatorContent;
        // ivFirst then closes the edit screen.
        Intent full = shadowOf(editScreen).getNextStartedActivity();
        assertEquals(LandscapeScreenShowActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("[en] HELLO WORLD\n", full.getStringExtra("TranslatorContent"));
        editScreen.findViewById(R.id.ivFirst).performClick();
        assertTrue(editScreen.isFinishing());
    }

    @Test
    public void failedOcrShowsTheFailureToast() {
        choosePair("en", "zh-CHS");
        // Failing is switched on before the result screen is built, so its first OCR request fails
        // and translatedText stays the empty string.
        server.setFailing(true);
        CameraResultActivity result = Robolectric.buildActivity(CameraResultActivity.class, resultIntent()).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(result.getString(R.string.ts_translator_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("", result.viewModel.translatedText);
    }

    @Test
    public void deniedCameraPermissionOffersTheSettingsAndClosesTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        Activity preview = Robolectric.buildActivity(CameraTranslationActivity.class).setup().get();
        idle();
        // The denial is fed back through onRequestPermissionsResult with the request code the
        // activity used, as after a user refuses.
        ShadowActivity.PermissionsRequest asked = shadowOf(preview).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        preview.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(preview.getString(R.string.ts_camera_no_permission),
                ((TextView) dialog.findViewById(R.id.tv_permission_title)).getText().toString());
        // Confirming the permission dialog opens the app's details settings and finishes the
        // preview.
        dialog.findViewById(R.id.tv_permission_confirm).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(preview).getNextStartedActivity().getAction());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void cancelledAlbumPickStaysOnThePreview() {
        setVip();
        Activity preview = Robolectric.buildActivity(CameraTranslationActivity.class).setup().get();
        idle();
        preview.findViewById(R.id.albumButton).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(preview).getNextStartedActivityForResult();
        // Drains whatever the picker launch left in the started-activity queue, so the null check
        // below only sees activities started after the cancel.
        shadowOf(preview).getNextStartedActivity();
        // RESULT_CANCELED with no data intent is what a dismissed picker returns.
        shadowOf(preview).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(preview).getNextStartedActivity());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void closeButtonLeavesTheCamera() {
        Activity preview = Robolectric.buildActivity(CameraTranslationActivity.class).setup().get();
        idle();
        preview.findViewById(R.id.btnClose).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void hintTurnsUprightWhenThePhoneTurns() {
        FragmentActivity preview = Robolectric.buildActivity(CameraTranslationActivity.class).setup().get();
        idle();
        CameraTranslationFragment fragment = (CameraTranslationFragment) preview.getSupportFragmentManager()
                .findFragmentById(R.id.cameraFragmentContainer);
        // The test expects 92 to land on -90 and 270 on -270, so sensorRotation is the reading
        // taken to a quarter turn and negated; 500 ms of looper time lets the rotate animation
        // start.
        fragment.orientationListener.onOrientationChanged(92);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(preview.findViewById(R.id.tvStatus).getAnimation() instanceof RotateAnimation);
        assertEquals(-90, fragment.sensorRotation);
        // Held the other way round, the hint turns the short way to upright again.
        fragment.orientationListener.onOrientationChanged(270);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(-270, fragment.sensorRotation);
    }

    @Test
    public void tappingTheResultSwitchesBetweenOriginalAndTranslationKeepingTheZoom() {
        choosePair("en", "zh-CHS");
        CameraResultActivity result = openResult(resultIntent());
        PhotoView photoView = result.findViewById(R.id.photoView);
        Drawable translated = photoView.getDrawable();
        Drawable original = ((ImageView) result.findViewById(R.id.resultImage)).getDrawable();
        // A double tap zooms the PhotoView to a scale of 1.5.
        doubleTap(photoView);
        assertEquals(1.5f, photoView.getScale(), 0.01f);
        // One tap swaps in the untranslated picture from resultImage while keeping the 1.5 zoom.
        photoView.performClick();
        idle();
        assertSame(original, photoView.getDrawable());
        assertEquals(1.5f, photoView.getScale(), 0.01f);
        // A second tap, after the half second in which taps count as one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The second tap brings back resultDrawable, still the translated drawable shown first.
        photoView.performClick();
        idle();
        assertSame(result.resultDrawable, photoView.getDrawable());
        assertSame(translated, result.resultDrawable);
    }

    @Test
    public void swapOnTheResultKeepsAutoDetectOutOfTheTarget() {
        // The source is given as code -1 with the name Detect language, the target as English.
        choosePair("-1", "en");
        LanguageSettings.getInstance().setSourceLanguageName("Detect language");
        LanguageSettings.getInstance().setTargetLanguageName("English");
        CameraResultActivity result = openResult(resultIntent());
        // copyButton is the swap control here; both names and the en target must stay as they
        // were, so the detect-language source never becomes a target.
        result.findViewById(R.id.copyButton).performClick();
        idle();
        assertEquals("Detect language", ((TextView) result.findViewById(R.id.originalTextView)).getText().toString());
        assertEquals("English", ((TextView) result.findViewById(R.id.translatedTextView)).getText().toString());
        assertEquals("en", LanguageSettings.getInstance().targetLanguageCode);
    }

    @Test
    public void backButtonLeavesTheResult() {
        CameraResultActivity result = Robolectric.buildActivity(CameraResultActivity.class, resultIntent()).setup().get();
        result.findViewById(R.id.backButton).performClick();
        assertTrue(result.isFinishing());
    }

    /**
     * Built as the preview would send it, with key_res_img_path pointing at the test photo, so OCR
     * runs without the camera.
     */
    private Intent resultIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), CameraResultActivity.class)
                .putExtra("key_res_img_path", photo.getPath());
    }

    /** Opens the result screen and waits until the translated picture is shown. */
    private CameraResultActivity openResult(Intent intent) {
        CameraResultActivity result = Robolectric.buildActivity(CameraResultActivity.class, intent).setup().get();
        waitFor(() -> result.resultDrawable != null);
        // Alpha 1 checks that the PhotoView is fully visible once the drawable is set.
        assertEquals(1f, result.findViewById(R.id.photoView).getAlpha(), 0f);
        return result;
    }

    /** The pair the preview's language bar leaves for the result screen. */
    private static void choosePair(String source, String target) {
        LanguageSettings.getInstance().setSourceLanguageCode(source);
        LanguageSettings.getInstance().setTargetLanguageCode(target);
    }

    /**
     * Stores the VIP flag that decides whether capture goes on to the result or to the purchase
     * page.
     */
    private static void setVip() {
        UserInfoStore.getInstance().putBoolean("key_vip_state", true);
    }

    private static Intent waitForStart(Activity activity) {
        Intent[] next = new Intent[1];
        // The lambda stores the intent in a one-element array because it cannot assign a local;
        // getNextStartedActivity removes the intent, so the one found must be kept.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void waitFor(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        // Checks once first, then runs up to 400 rounds of 50 ms looper time and 25 ms real sleep,
        // about 10 s real and 20 s looper time, before failing with timed out. The sleep lets
        // background threads progress, and the looper advance runs what they post, delayed
        // messages included.
        for (int i = 0; i < 400 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    private static String md5(String text) throws Exception {
        StringBuilder name = new StringBuilder();
        // Lowercase hex of the MD5 of the UTF-8 bytes, two digits per byte, giving 32 characters.
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            name.append(String.format("%02x", b));
        }
        return name.toString();
    }

    /** Opens the language dialog from its bar and waits for its list. */
    private static LanguageSelectDialog openDialog(View bar, FragmentManager manager) {
        bar.performClick();
        idle();
        LanguageSelectDialog dialog = (LanguageSelectDialog) manager.findFragmentByTag("LanguageSelectDialog");
        assertNotNull(dialog);
        RecyclerView list = dialog.binding.languageList;
        // The adapter is filled after the dialog opens; more than two items is taken as the list
        // being loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        return dialog;
    }

    /** Taps the row that reads the name in the dialog's full list. */
    private static void pick(LanguageSelectDialog dialog, String name) {
        RecyclerView list = dialog.binding.languageList;
        // Laid out 20000 px tall, so RecyclerView binds enough rows for the wanted name to be a
        // child; an unmeasured list has no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Searching from the last child back means a name that appears twice matches the lower
        // row, the one in the full list.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            TextView nameView = list.getChildAt(i).findViewById(R.id.item_dialog_language_tv_name);
            if (nameView != null && name.contentEquals(nameView.getText())) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        // Fails naming the language when no bound row shows it.
        throw new AssertionError("no row reads " + name);
    }

    /** Two quick taps in the middle of the view, as a finger makes them. */
    private static void doubleTap(View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        // Each tap is a DOWN and then an UP 30 ms later at the centre; the second tap starts 100
        // ms after the first, within the platform's double-tap timeout.
        for (long at : new long[]{start, start + 100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 30, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle();
    }

    private static void idle() {
        // Runs only tasks already due; delayed work needs idleFor or waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A photo of printed text: black lines on white. */
    private static File textPhoto(String... lines) throws Exception {
        // A 900 by 500 white bitmap with 56 px black text. Line i has its baseline at y = 140 +
        // 120 * i and x 60, so the two lines in setUp sit at 140 and 260.
        Bitmap bitmap = Bitmap.createBitmap(900, 500, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 60, 140 + i * 120, paint);
        }
        // The temp PNG is deleted when the JVM exits; PNG is lossless, so the quality value has no
        // effect.
        File file = File.createTempFile("text-photo", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

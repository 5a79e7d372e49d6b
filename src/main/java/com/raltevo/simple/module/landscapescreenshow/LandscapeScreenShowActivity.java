/*
 * Displays a translated text full screen and lets the user hear it spoken. start() puts the text
 * and a required language code into the intent extras TranslatorContent and LanguageCode. initView
 * reads both back, shows the text, wires the close button to finish() and the top Lottie view to a
 * TTS request made through TtsLoader.loadAsync with a TranslationCallback. The two static play
 * methods switch the top and bottom animation views on or off for callers outside this class.
 * onPause cancels loading and stops the shared player.
 */
package com.raltevo.simple.module.landscapescreenshow;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.simple.ActivityFullScreenShowBinding;
import com.raltevo.simple.BaseActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.raltevo.simple.PlayerManager;
import com.raltevo.simple.TopInsetListener;
import com.raltevo.simple.TranslationCallback;
import com.raltevo.simple.TtsLoader;
import kotlin.Unit;
import com.raltevo.simple.ViewExtKt;

/**
 * 全屏展示
 */
public final class LandscapeScreenShowActivity extends BaseActivity<ActivityFullScreenShowBinding> {

    /**
     * Only code is checked: a null code throws before anything else, while a null text is stored
     * as a null extra and later shows as empty. A null context makes the call a no-op, so no
     * screen opens and no error is raised.
     */
    public static final void start(Context context, String text, String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        if (context != null) {
            Intent intent = new Intent(context, LandscapeScreenShowActivity.class);
            intent.putExtra("TranslatorContent", text);
            intent.putExtra("LanguageCode", code);
            context.startActivity(intent);
        }

    }

    public LandscapeScreenShowActivity() {
        // Hands the layout resource to BaseActivity. The inherited binding read below may be null,
        // so each use of it in this class is guarded.
        super(com.phototranslate.photo.R.layout.activity_full_screen_show);
    }

    @Override
    public void initView(Bundle bundle) {
        // The root view receives window insets through TopInsetListener; if binding or rootLayout
        // is null, no listener is installed and insets get the default handling.
        ActivityFullScreenShowBinding binding = this.binding;
        if (binding != null) {
            ConstraintLayout constraintLayout = binding.rootLayout;
            if (constraintLayout != null) {
                ConstraintLayout view = constraintLayout;
                ViewCompat.setOnApplyWindowInsetsListener(view,
                        new TopInsetListener(view, 1));
            }
        }

        ActivityFullScreenShowBinding binding1 = this.binding;
        if (binding1 != null) {
            AppCompatImageView imageView = binding1.closeButton;
            if (imageView != null) {
                AppCompatImageView view = imageView;
                ViewExtKt.setDebouncedClickListener(view, 0L,
                        new FinishOnClickListener(),
                        1
                );
            }
        }

        Intent intent = getIntent();
        // A missing extra yields null, and TextView.setText(null) shows an empty view rather than
        // failing.
        String content = intent != null
                ? intent.getStringExtra("TranslatorContent")
                : null;

        ActivityFullScreenShowBinding binding11 = this.binding;
        TextView textView = binding11 != null
                ? binding11.contentTextView
                : null;

        if (textView != null) {
            textView.setText(content);
        }


        Intent intent1 = getIntent();
        String code = intent1 != null
                ? intent1.getStringExtra("LanguageCode")
                : null;

        ActivityFullScreenShowBinding binding2 = this.binding;
        if (binding2 != null) {
            LottieAnimationView lottieAnimationView = binding2.topAnimationView;
            if (lottieAnimationView != null) {
                LottieAnimationView view = lottieAnimationView;
                // code and content are copied into the listener now, so a click uses the intent
                // values seen at initView time, even if either is null.
                ViewExtKt.setDebouncedClickListener(view, 0L,
                        new TranslateOnClickListener(code, content),
                        1
                );
            }
        }

    }

    /**
     * When true, rewinds to progress 0 and makes the view opaque before playAnimation(). When false,
     * pauses and cancels it and then hides the view by alpha only, so it keeps its layout space.
     */
    public static final void playBottomAnimation(LandscapeScreenShowActivity screenShowActivity, boolean z) {
        // With no binding or no bottom view, the call does nothing in either direction.
        ActivityFullScreenShowBinding activityFullScreenShowBinding = screenShowActivity.binding;
        LottieAnimationView lottieAnimationView = activityFullScreenShowBinding != null
                ? activityFullScreenShowBinding.bottomAnimationView
                : null;

        if (lottieAnimationView != null) {
            if (z) {
                lottieAnimationView.setProgress(0f);
                lottieAnimationView.setAlpha(1.0f);
                lottieAnimationView.playAnimation();
            } else {
                lottieAnimationView.pauseAnimation();
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setAlpha(0.0f);
            }
        }

    }

    /**
     * When true, also forces VISIBLE, unlike the bottom view. When false, only alpha drops to 0
     * before pauseAnimation(). Visibility and progress stay as they were.
     */
    public static final void playTopAnimation(LandscapeScreenShowActivity screenShowActivity, boolean z) {
        ActivityFullScreenShowBinding activityFullScreenShowBinding = screenShowActivity.binding;
        LottieAnimationView lottieAnimationView = activityFullScreenShowBinding != null
                ? activityFullScreenShowBinding.topAnimationView
                : null;
        if (lottieAnimationView != null) {
            if (z) {
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.setAlpha(1.0f);
                lottieAnimationView.playAnimation();
            } else {
                lottieAnimationView.setAlpha(0.0f);
                lottieAnimationView.pauseAnimation();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Any TTS request still loading is cancelled and the shared player is stopped, so speech
        // started from the top view does not continue once the screen leaves the foreground.
        TtsLoader.INSTANCE.cancelLoad();
        PlayerManager.Holder.INSTANCE.stop();
    }

    /**
     * Kotlin one-argument function used as the close button's click handler: it requires a
     * non-null View, ends the activity and returns Unit, as Function1 callers expect.
     */
    private final class FinishOnClickListener extends Lambda implements Function1 {

        @Override
        public Object invoke(Object view) {

            Intrinsics.checkNotNullParameter((View) view, "it");

            finish();

            return Unit.INSTANCE;

        }

        FinishOnClickListener() {
            super(1);
        }
    }

    private final class TranslateOnClickListener extends Lambda implements Function1 {

        private final String code;
        private final String content;

        @Override
        public Object invoke(Object view) {

            Intrinsics.checkNotNullParameter((View) view, "it");

            LandscapeScreenShowActivity screenShowActivity = LandscapeScreenShowActivity.this;
            // TextUtils.isEmpty is true for null as well as for an empty string, so a tap does
            // nothing unless both the language code and the text were supplied; for example, code
            // "en" with content "" sends no request.
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(content)) {
                TtsLoader.INSTANCE.loadAsync(
                        (Context) screenShowActivity,
                        code,
                        content,
                        new TranslationCallback(screenShowActivity)
                );
            }

            return Unit.INSTANCE;

        }

        /**
         * super(1) declares the function's arity as one argument, matching invoke(Object).
         */
        TranslateOnClickListener(String code, String content) {
            super(1);
            this.code = code;
            this.content = content;
        }
    }

    static {
        int defaultIndex = 0;
        DEFAULT_INDEX = defaultIndex;
    }

    public static final int DEFAULT_INDEX;

}

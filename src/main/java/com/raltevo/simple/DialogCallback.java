/*
 * Drives the input box's read-aloud control through a text-to-speech request. Start shows loading,
 * success plays the returned file through PlayerManager, and cancel shows an error toast and
 * resets the animation.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.phototranslate.photo.R;
import com.raltevo.simple.module.text.HomeTextTranslationFragment;

/**
 * Read-aloud callback of the home screen's input text (HomeTextTtsCallback is the result's).
 */
public final class DialogCallback extends TtsLoader.TtsCallback {
    public final HomeTextTranslationFragment fragment;

    public DialogCallback(HomeTextTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        HomeTextTranslationFragment.setSpeakLoading(fragment, false);
        fragment.setBLoading(true);
    }

    @Override
    public void onSuccess(String text, String path) {
        fragment.setBLoading(false);
        // Audio plays only while the fragment is resumed and still has a context; otherwise the
        // result is dropped, with loading already cleared.
        if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            Context context = fragment.getContext();
            if (context != null) {
                PlayerManager.Holder.INSTANCE.play(context, path, new TtsPlaybackListener(fragment, path, context));
            }
        }
    }

    @Override
    public void onCancel() {
        GsonToastUtils.showLongToastRes(R.string.ts_tts_play_error);
        fragment.setBLoading(false);
        FragmentTextBinding binding = fragment.binding;
        // With a null binding only the toast and the loading flag change; otherwise the animation
        // stops on its last frame at full opacity.
        LottieAnimationView view = binding != null ? binding.inputTtsView : null;
        if (view != null) {
            view.cancelAnimation();
            view.setAlpha(1f);
            view.setProgress(1f);
        }
    }
}

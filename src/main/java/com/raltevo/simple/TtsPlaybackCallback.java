/*
 * Connects audio playback events to the text translation fragment's UI. Start and finish toggle
 * the fragment's play animation. An error shows a toast and deletes the WAV file at filePath. The
 * end event leaves the TTS Lottie view on its final frame, fully opaque.
 */
package com.raltevo.simple;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.phototranslate.photo.R;
import com.raltevo.simple.module.text.HomeTextTranslationFragment;

import java.io.File;

public final class TtsPlaybackCallback extends AudioPlayer.PlaybackListener {
    public final HomeTextTranslationFragment fragment;
    public final String filePath;
    public final Context context;

    public TtsPlaybackCallback(HomeTextTranslationFragment fragment, String filePath, Context context) {
        this.fragment = fragment;
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    public void onPlaybackFinished() {
        HomeTextTranslationFragment.setPlayAnimation(this.fragment, false);
    }

    @Override
    public void onPlaybackStarted() {
        HomeTextTranslationFragment.setPlayAnimation(this.fragment, true);
    }

    @Override
    public void onPlaybackError() {
        GsonToastUtils.showLongToastRes(R.string.ts_tts_play_error);
        // A null path means no file was given, so there is nothing to delete.
        if (this.filePath != null) {
            WavFileUtils.deleteWavFile(this.context, new File(this.filePath));
        }
    }

    @Override
    public void onPlaybackEnded() {
        LottieAnimationView lottieAnimationView;
        FragmentTextBinding binding = (FragmentTextBinding) this.fragment.binding;
        // Skipped when the fragment has no binding or the binding has no TTS view, e.g. once the
        // view is gone.
        if (!(binding == null || (lottieAnimationView = binding.resultTtsView) == null)) {
            lottieAnimationView.cancelAnimation();
            // Full alpha and progress 1.0 leave the animation resting on its last frame instead of
            // a faded or midway state.
            lottieAnimationView.setAlpha(1.0f);
            lottieAnimationView.setProgress(1.0f);
        }
    }
}

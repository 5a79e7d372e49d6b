/*
 * Reacts to playback events of text-to-speech audio for HomeTextTranslationFragment. Start and
 * finish switch the fragment's speak-loading state on and off. End puts the input TTS animation on
 * its last frame at full opacity. An error shows a long toast and deletes the audio file at
 * filePath.
 */
package com.raltevo.simple;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.phototranslate.photo.R;
import com.raltevo.simple.module.text.HomeTextTranslationFragment;

import java.io.File;

public final class TtsPlaybackListener extends AudioPlayer.PlaybackListener {

    public final HomeTextTranslationFragment fragment;

    public final String filePath;

    public final Context context;

    public TtsPlaybackListener(HomeTextTranslationFragment homeTextTranslationFragment, String str, Context context) {
        this.fragment = homeTextTranslationFragment;
        this.filePath = str;
        this.context = context;
    }

    @Override // com.raltevo.simple.AudioPlayer.PlaybackListener
    public void onPlaybackEnded() {
        LottieAnimationView lottieAnimationView;
        HomeTextTranslationFragment homeTextTranslationFragment = this.fragment;
        FragmentTextBinding homeTextBinding = (FragmentTextBinding) homeTextTranslationFragment.binding;
        // Skips the reset when the binding or its animation view is gone.
        if (homeTextBinding != null && (lottieAnimationView = homeTextBinding.inputTtsView) != null) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setAlpha(1.0f);
            // Progress 1 leaves the stopped animation on its final frame rather than mid-cycle.
            lottieAnimationView.setProgress(1.0f);
        }
    }

    @Override // com.raltevo.simple.AudioPlayer.PlaybackListener
    public void onPlaybackError() {
        GsonToastUtils.showLongToastRes(R.string.ts_tts_play_error);
        String str = this.filePath;
        Context context = this.context;
        // With no path, only the toast shows; otherwise the file is deleted through WavFileUtils
        // with the stored context.
        if (str != null) {
            WavFileUtils.deleteWavFile(context, new File(str));
        }
    }

    @Override // com.raltevo.simple.AudioPlayer.PlaybackListener
    public void onPlaybackFinished() {
        HomeTextTranslationFragment.setSpeakLoading(this.fragment, false);
    }

    @Override // com.raltevo.simple.AudioPlayer.PlaybackListener
    public void onPlaybackStarted() {
        HomeTextTranslationFragment.setSpeakLoading(this.fragment, true);
    }
}

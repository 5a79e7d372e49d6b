/*
 * Links text-to-speech loading to the full-screen page's two animations. The loader calls onStart,
 * then either onSuccess with the audio file path or onCancel. Only onSuccess hands the file to the
 * shared PlayerManager instance, whose listener then switches the top animation and handles
 * playback errors.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.phototranslate.photo.R;
import com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity;

import java.io.File;

/**
 * Read-aloud callback of the full-screen page: the bottom animation shows loading, the top one
 * plays while the audio does.
 */
public final class TranslationCallback extends TtsLoader.TtsCallback {
    public final LandscapeScreenShowActivity activity;

    public TranslationCallback(LandscapeScreenShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Starting a new load stops any top animation left over from earlier playback.
        LandscapeScreenShowActivity.playTopAnimation(activity, false);
        LandscapeScreenShowActivity.playBottomAnimation(activity, true);
    }

    @Override
    public void onSuccess(String text, String path) {
        // The bottom animation stops before the resumed check, so it is turned off even when the
        // page is in the background and nothing plays.
        LandscapeScreenShowActivity.playBottomAnimation(activity, false);
        // Plays only while the page is in front.
        if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            PlayerManager.Holder.INSTANCE.play(activity, path, new AudioPlayer.PlaybackListener() {
                @Override
                public void onPlaybackStarted() {
                    LandscapeScreenShowActivity.playTopAnimation(activity, true);
                }

                @Override
                public void onPlaybackFinished() {
                    LandscapeScreenShowActivity.playTopAnimation(activity, false);
                }

                @Override
                public void onPlaybackEnded() {
                    LandscapeScreenShowActivity.playTopAnimation(activity, true);
                }

                @Override
                public void onPlaybackError() {
                    GsonToastUtils.showLongToastRes(R.string.ts_tts_play_error);
                    // After a playback error the audio file is deleted, so it is not kept on disk.
                    WavFileUtils.deleteWavFile((Context) activity, new File(path));
                }
            });
        }
    }

    @Override
    public void onCancel() {
        // A cancel shows the same toast as a playback error and stops the loading animation.
        GsonToastUtils.showLongToastRes(R.string.ts_tts_play_error);
        LandscapeScreenShowActivity.playBottomAnimation(activity, false);
        LandscapeScreenShowActivity.playTopAnimation(activity, true);
    }
}

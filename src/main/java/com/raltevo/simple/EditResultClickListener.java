/*
 * Handles taps on the edit result screen's buttons, with one listener instance per button and the
 * action picked by the index given at construction. Each click reads the activity's show bean
 * once. Closing works without the bean, while reading aloud, copying and the full-screen view do
 * nothing when it is null. Reading aloud happens in two stages: TtsLoader fetches audio for the
 * bean's target text and code, and on success the shared PlayerManager plays the returned file
 * path.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.phototranslate.photo.R;
import com.raltevo.simple.bean.TranslateShowBean;
import com.raltevo.simple.module.EditResultActivity;
import com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity;

/**
 * The edit screen's four buttons, told apart by index: 0 closes the screen, 1 reads the
 * translation aloud, 2 copies it, 3 shows it full screen.
 */
public final class EditResultClickListener implements View.OnClickListener {
    public final EditResultActivity activity;
    public final int index;

    public EditResultClickListener(EditResultActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Read at click time rather than stored, so the listener acts on whatever result the
        // activity holds when the button is tapped.
        TranslateShowBean bean = activity.getShowBean();
        switch (index) {
            case 0:
                activity.finish();
                break;
            case 1:
                if (bean != null) {
                    TtsLoader.loadAsync(activity, bean.getCode(), bean.getTarget(), new TtsLoader.TtsCallback() {
                        @Override
                        public void onSuccess(String text, String path) {
                            // Plays only while the screen is in front.
                            if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                                // A finished playback needs no action; a playback error shows the
                                // same toast as a failed load.
                                PlayerManager.Holder.INSTANCE.play(activity, path, new AudioPlayer.PlaybackListener() {
                                    @Override
                                    public void onPlaybackFinished() {
                                    }

                                    @Override
                                    public void onPlaybackError() {
                                        GsonToastUtils.showLongToastRes(R.string.ts_tts_play_error);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onCancel() {
                            GsonToastUtils.showLongToastRes(R.string.ts_tts_play_error);
                        }
                    });
                }
                break;
            case 2:
                if (bean != null) {
                    ClipboardUtils.copyText(activity, bean.getTarget());
                    GsonToastUtils.showToastRes(R.string.ts_copy_success);
                }
                break;
            case 3:
                if (bean != null) {
                    LandscapeScreenShowActivity.start(activity, bean.getTarget(), bean.getCode());
                }
                break;
            // Any other index ignores the tap.
            default:
                break;
        }
    }
}

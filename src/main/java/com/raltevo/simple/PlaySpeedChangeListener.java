/*
 * Seek-bar listener that saves the float progress under key_play_speed in the app's
 * SharedPreferences when getProgressOnActionUp is called; the other two callbacks do nothing.
 */
package com.raltevo.simple;

import com.raltevo.simple.widget.BubbleSeekBar;

public final class PlaySpeedChangeListener implements BubbleSeekBar.OnProgressChangedListener {
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        AppSettings settings = AppSettings.INSTANCE;
        // apply writes in the background without reporting failure, and the int progress is not
        // stored.
        AppSettings.getInstance().getPrefs().edit().putFloat("key_play_speed", progressFloat).apply();

    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }
}

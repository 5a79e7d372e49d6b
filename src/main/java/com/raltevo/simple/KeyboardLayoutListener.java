/*
 * Runs on every global layout and reports only real changes of the visible height.
 */
package com.raltevo.simple;

import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Watches the window's visible height and tells the callback when the keyboard opens or closes.
 * visibleHeight[0] holds the height measured last.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Window window;
    private final int[] visibleHeight;
    private final KeyboardUtils.Callback callback;

    public KeyboardLayoutListener(Window window, int[] visibleHeight, KeyboardUtils.Callback callback) {
        this.window = window;
        this.visibleHeight = visibleHeight;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        int height = KeyboardUtils.getVisibleHeight(window);
        // Positive when the area shrank: going from 2000 to 1200 gives 800, reported as visible
        // with height 800; going back to 2000 gives -800, reported as hidden.
        int change = visibleHeight[0] - height;
        if (change != 0) {
            // Stored before the callback runs, so further layouts at the same height stay silent.
            visibleHeight[0] = height;
            if (callback != null) {
                callback.onKeyboardChanged(change > 0, Math.abs(change));
            }
        }
    }
}

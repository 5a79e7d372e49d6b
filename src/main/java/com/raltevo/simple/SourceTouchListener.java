/*
 * Dims the touched view to 80 percent opacity on touch down and restores full opacity on up or
 * cancel.
 */
package com.raltevo.simple;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.raltevo.simple.module.voice.VoiceTranslationFragment;

/**
 * Press feedback on the source speak panel; the click itself still fires.
 */
public final class SourceTouchListener implements View.OnTouchListener {
    private final VoiceTranslationFragment fragment;

    public SourceTouchListener(VoiceTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Other actions, such as moves, leave the alpha unchanged.
        if (action == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.8f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1f);
        }
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs.
        return false;
    }
}

/*
 * Posted job that rotates a CameraTranslationFragment's hint TextView from one angle to another
 * over 300 ms. It records the target angle and the running animation on the fragment.
 */
package com.raltevo.simple;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;

/**
 * Turns the preview's hint from one angle to another about its centre and leaves it there. The
 * animation is kept on the fragment so onPause can cancel it.
 */
public final class PositionRunnable implements Runnable {
    public final CameraTranslationFragment fragment;
    public final float fromDegrees;
    public final float toDegrees;
    public final TextView textView;

    public PositionRunnable(CameraTranslationFragment fragment, float fromDegrees, float toDegrees, TextView textView) {
        this.fragment = fragment;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.textView = textView;
    }

    @Override
    public void run() {
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300L);
        // Fill-after keeps the final angle once the animation ends, instead of snapping back.
        animation.setFillAfter(true);
        // The cast truncates toward zero, so 89.7 becomes 89.
        fragment.sensorRotation = (int) toDegrees;
        fragment.rotateAnimation = animation;
        textView.startAnimation(animation);
    }
}

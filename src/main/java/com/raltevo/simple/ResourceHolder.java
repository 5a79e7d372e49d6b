package com.raltevo.simple;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves a page's progress bar smoothly through the progress values the page reports, and fades it
 * out at 100.
 */
public final class ResourceHolder {
    public final ProgressBar progressView;
    /** Values the bar has reached. */
    public List<Integer> progressValues = new ArrayList<>();
    /** Reported values the bar has not reached yet, oldest first. */
    public List<Integer> targetValues = new ArrayList<>();
    private boolean animating;

    public ResourceHolder(ProgressBar progressView) {
        this.progressView = progressView;
    }

    public void onProgress(int progress) {
        if (progressView == null || targetValues == null) {
            return;
        }
        targetValues.add(progress);
        if (!animating) {
            next();
        }
    }

    private void next() {
        if (targetValues == null || targetValues.isEmpty()) {
            animating = false;
            return;
        }
        animating = true;
        int target = targetValues.remove(0);
        ObjectAnimator animator = ObjectAnimator.ofInt(progressView, "progress", progressView.getProgress(), target);
        animator.setDuration(200L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (progressValues == null) {
                    return;
                }
                progressValues.add(target);
                if (target >= 100) {
                    progressView.animate().alpha(0f).withEndAction(() -> progressView.setVisibility(View.INVISIBLE));
                }
                next();
            }
        });
        animator.start();
    }
}

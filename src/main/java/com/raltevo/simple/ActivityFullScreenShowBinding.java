/*
 * Stores the views of the full-screen text page, assigned once by the constructor that a generated
 * subclass calls after inflating the layout. The two Lottie views have different jobs: one is the
 * speak control, the other the loading animation shown while speech is prepared.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding of the full-screen result page: the text in large type, a close button, the speak
 * button at the top and the speech loading animation at the bottom.
 */
public abstract class ActivityFullScreenShowBinding extends ViewDataBinding {

    /**
     * Loading animation shown while the speech is prepared.
     */
    @NonNull
    public final LottieAnimationView bottomAnimationView;

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * The view that shows the translated or recognised text in large type.
     */
    @NonNull
    public final AppCompatTextView contentTextView;

    /**
     * Root container of the page; it is kept so code can adjust the whole page at once.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Speaks the text.
     */
    @NonNull
    public final LottieAnimationView topAnimationView;

    /**
     * bottomAnimationView and topAnimationView have the same type, so swapping them compiles yet
     * turns the loading animation into the speak button; callers must keep this order.
     */
    public ActivityFullScreenShowBinding(Object component, View root, int localFieldCount,
                                         LottieAnimationView bottomAnimationView, AppCompatImageView closeButton,
                                         AppCompatTextView contentTextView, ConstraintLayout rootLayout,
                                         LottieAnimationView topAnimationView) {
        super(component, root, localFieldCount);
        this.bottomAnimationView = bottomAnimationView;
        this.closeButton = closeButton;
        this.contentTextView = contentTextView;
        this.rootLayout = rootLayout;
        this.topAnimationView = topAnimationView;
    }
}

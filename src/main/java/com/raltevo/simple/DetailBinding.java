/*
 * Abstract ViewDataBinding that exposes a title and a subtitle text view; the first three
 * constructor arguments go to ViewDataBinding.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Of the four text views passed, the second becomes titleView and the fourth becomes
     * subtitleView.
     */
    public DetailBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView textView3, AppCompatTextView appCompatTextView3, View view44) {
        super(obj, view, i);

        this.titleView = appCompatTextView2;
        this.subtitleView = appCompatTextView3;
    }
}

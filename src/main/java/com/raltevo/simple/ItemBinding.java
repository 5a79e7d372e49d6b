/*
 * Abstract data-binding holder for a list item with four image views, two text views and a
 * divider. A generated subclass finds the views and passes them in.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivFirst;

    @NonNull
    public final AppCompatImageView ivSecond;

    @NonNull
    public final AppCompatImageView ivThird;

    @NonNull
    public final AppCompatImageView ivFourth;

    @NonNull
    public final AppCompatTextView tvFirst;

    @NonNull
    public final AppCompatTextView tvSecond;

    @NonNull
    public final View divider;

    public ItemBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView,
                          AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3,
                          AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5,
                          ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView,
                          AppCompatTextView appCompatTextView2, View view2) {
        // The int is passed on to ViewDataBinding as the count of observed local fields.
        super(obj, view, i);
        this.ivFirst = appCompatImageView;
        this.ivSecond = appCompatImageView2;
        this.ivThird = appCompatImageView3;
        this.ivFourth = appCompatImageView4;
        this.tvFirst = appCompatTextView;
        this.tvSecond = appCompatTextView2;
        this.divider = view2;
    }
}

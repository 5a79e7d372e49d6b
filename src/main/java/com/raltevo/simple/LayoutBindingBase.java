/*
 * Base data-binding class that holds direct references to the views of one layout. They are set
 * once in the constructor and exposed as final non-null fields for subclasses and callers.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.simple.widget.FontTextview;

public abstract class LayoutBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final FontTextview actionText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView labelText;
    /**
     * This is the rootView argument, which is kept apart from the root passed to ViewDataBinding.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final FontTextview titleText;

    /**
     * Forwards the binding component, root and index to ViewDataBinding, then assigns the view
     * arguments. The argument order differs from the field order, so subclasses must pass views by
     * position exactly as listed; swapping two text view arguments still compiles but binds the
     * wrong views.
     */
    public LayoutBindingBase(Object o, View root, int index, View rootView,
                             ConstraintLayout contentLayout, ConstraintLayout headerLayout, FontTextview titleText,
                             View divider, AppCompatTextView subtitleText, FontTextview actionText, FontTextview extractedFromTextView,
                             AppCompatTextView footerText, AppCompatTextView priceText,
                             AppCompatTextView labelText, View itemRoot) {
        super(o, root, index);
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.priceText = priceText;
        this.labelText = labelText;
    }
}

/*
 * Abstract data-binding holder for a layout with a title and a subtitle text view. Both are final
 * and set once by the constructor from views a subclass supplies.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public TextPairBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView,
                              AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }
}

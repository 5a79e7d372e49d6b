/*
 * An abstract data-binding base that stores the count-down area's container, title and four time
 * labels in final fields. A concrete subclass locates the views and hands them to the constructor,
 * which only assigns them.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the VIP count-down area included in the home banner: a label and the four parts
 * of the remaining time.
 */
public abstract class LayoutHomeVipTimingBinding extends ViewDataBinding {

    /**
     * The root of the area; shown while the offer counts down.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * The four time labels are declared in alphabetical order, not screen order.
     */
    @NonNull
    public final AppCompatTextView firstTimeText;

    @NonNull
    public final AppCompatTextView fourthTimeText;

    @NonNull
    public final AppCompatTextView secondTimeText;

    @NonNull
    public final AppCompatTextView thirdTimeText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The constructor takes the time labels in that same order, so a subclass must pass them as
     * first, fourth, second, third; swapping two would show the parts in the wrong places.
     */
    public LayoutHomeVipTimingBinding(Object component, View root, int localFieldCount, LinearLayout container,
                                      AppCompatTextView firstTimeText, AppCompatTextView fourthTimeText,
                                      AppCompatTextView secondTimeText, AppCompatTextView thirdTimeText,
                                      AppCompatTextView titleText) {
        super(component, root, localFieldCount);
        this.container = container;
        this.firstTimeText = firstTimeText;
        this.fourthTimeText = fourthTimeText;
        this.secondTimeText = secondTimeText;
        this.thirdTimeText = thirdTimeText;
        this.titleText = titleText;
    }
}

/*
 * An abstract data-binding base that keeps the ended-offer area's views in final fields. A
 * concrete subclass finds the views and passes them in, so callers reach the container and title
 * without lookups.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the area included in the home banner once the VIP offer count-down has ended.
 */
public abstract class LayoutHomeVipCountTimeEndBinding extends ViewDataBinding {

    /**
     * The root of the area; shown once the count-down has ended.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    public LayoutHomeVipCountTimeEndBinding(Object component, View root, int localFieldCount,
                                            LinearLayout container, AppCompatTextView titleText) {
        // super must run first: it attaches the binding to root and sets how many observable
        // fields it tracks.
        super(component, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }
}

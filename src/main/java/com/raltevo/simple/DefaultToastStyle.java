/*
 * Supplies the default toast view and its placement: createView builds the panel, and the getters
 * give DefaultToastHandler the gravity, offsets and margins.
 */
package com.raltevo.simple;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The toast style used until a caller sets another: white text on a dark rounded panel, near
 * the bottom of the screen.
 */
public final class DefaultToastStyle implements ViewFactory<TextView> {
    @Override
    public TextView createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Sizes are multiplied by density so they stay the same in dp. At density 2.0 the padding
        // is 24 px top and bottom and 48 px at the sides, and the corner radius is 16 px.
        int padding = (int) (12 * density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC222222);
        background.setCornerRadius(8 * density);
        view.setBackground(background);
        return view;
    }

    @Override
    public int getOrder() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getColumnCount() {
        return 0;
    }

    @Override
    public int getRowCount() {
        // Passed to Toast.setGravity as the y offset, so with BOTTOM gravity the panel sits 200 px
        // up from the bottom edge.
        return 200;
    }

    @Override
    public float getAlpha() {
        return 0f;
    }

    @Override
    public float getScale() {
        return 0f;
    }
}

/*
 * Reads the display size in pixels from a context's resources, and converts dp to pixels using the
 * density of AppContext.context.
 */
package com.raltevo.simple;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5, which rounds to 28.
        return Math.round(dp * AppContext.context.getResources().getDisplayMetrics().density);
    }
}

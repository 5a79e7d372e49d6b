package com.raltevo.simple;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen sizes in pixels.
 */
public final class ScreenUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.context.getResources().getDisplayMetrics());
    }
}

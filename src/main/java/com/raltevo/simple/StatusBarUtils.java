/*
 * Wraps WindowInsetsControllerCompat to switch the status-bar icon contrast of an activity's
 * window.
 */
package com.raltevo.simple;

import android.app.Activity;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status-bar icon colour: dark icons on a light bar, or light icons on a dark one.
 */
public final class StatusBarUtils {
    public static void setLightStatusBar(Activity activity, boolean light) {
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(light);
    }

    /**
     * Same as setLightStatusBar: true asks for dark icons and false for light ones.
     */
    public static void setStatusBarStyle(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }
}

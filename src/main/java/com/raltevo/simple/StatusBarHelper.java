/*
 * Does its whole job in the constructor, so creating an instance is enough, and the instance keeps
 * nothing.
 */
package com.raltevo.simple;

import android.app.Activity;

/**
 * Gives a light page dark status-bar icons.
 */
public final class StatusBarHelper {

    public StatusBarHelper(Activity activity) {
        StatusBarUtils.setLightStatusBar(activity, true);
    }
}

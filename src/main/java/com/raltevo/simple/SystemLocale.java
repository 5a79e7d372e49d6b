/*
 * Reads the first locale of the system Resources configuration, which ignores any locale applied
 * to the app's own resources.
 */
package com.raltevo.simple;

import android.content.res.Resources;

import java.util.Locale;

/**
 * The device's language, whatever the app's own locale.
 */
public final class SystemLocale {
    public static Locale getLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}

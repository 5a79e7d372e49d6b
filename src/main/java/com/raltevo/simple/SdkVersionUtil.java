/*
 * Tells whether the device runs Android 8.0 (API 26) or later.
 */
package com.raltevo.simple;

import android.os.Build;

public final class SdkVersionUtil {

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

}

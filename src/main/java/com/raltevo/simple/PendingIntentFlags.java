/*
 * Computes, once at class load, an int flag: 33554432 on API 31 and above, or on an API 30 preview
 * whose codename is one letter from S to Z; otherwise 0.
 */
package com.raltevo.simple;

import android.os.Build;

public final class PendingIntentFlags {
    public static final int MUTABLE_FLAG;

    static {
        int MUTABLE_FLAG2 = 0;
        if (Build.VERSION.SDK_INT >= 31 || (Build.VERSION.SDK_INT >= 30 && Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z')) {
            MUTABLE_FLAG2 = 33554432;
        }
        MUTABLE_FLAG = MUTABLE_FLAG2;
    }
}

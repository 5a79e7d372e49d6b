/*
 * Answers two device questions from PackageManager features, caching each answer in a static
 * Boolean so a lookup runs only while its field is null.
 */
package com.raltevo.simple;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WearDeviceChecker {

    @Nullable
    public static Boolean watchFeature;
    @Nullable
    public static Boolean cnGoogleFeature;
    @Nullable
    public static Boolean cachedFeatureFlag;
    @Nullable
    public static Boolean extraFeatureFlag;

    @TargetApi(20)
    public static boolean isWatch(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (watchFeature == null) {
            watchFeature = Boolean.valueOf(packageManager.hasSystemFeature("android.hardware.type.watch"));
        }
        return watchFeature.booleanValue();
    }

    @TargetApi(26)
    public static boolean isChinaDevice(@NonNull Context context) {
        // A device that is not a watch returns false without checking any other feature.
        if (isWatch(context)) {
            // Watches below API 24 always count
            if (Build.VERSION.SDK_INT < 24) {
                return true;
            }
            if (cnGoogleFeature == null) {
                cnGoogleFeature = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
            }
            // On API 24 and later the answer is true only when the cn.google feature is present
            // and SdkVersionUtil.isOreoOrLater returns false.
            return cnGoogleFeature.booleanValue() && !SdkVersionUtil.isOreoOrLater();
        }
        return false;
    }
}

/*
 * Looks up the app's own ApplicationInfo with GET_META_DATA and reads one key from its metaData
 * Bundle. Any value type is turned into text with String.valueOf, so an integer value 5 comes back
 * as "5".
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads a <meta-data> value of the application from the manifest.
 */
public final class ManifestReader {
    /** Returns null when the key is absent or the manifest cannot be read. */
    public static String readMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

/*
 * A single shared StorageHelper whose only check treats empty text and the marker -1 as an
 * unusable path.
 */
package com.raltevo.simple;

import android.text.TextUtils;

/**
 * Checks the folders the app writes its files to.
 */
public final class StorageHelper {
    private static final StorageHelper INSTANCE = new StorageHelper();

    public static StorageHelper getInstance() {
        return INSTANCE;
    }

    /**
     * True when the path cannot be used: empty, or "-1", the mark for a folder that is not there.
     */
    public boolean checkPath(String path) {
        // A null path also counts as unusable, since TextUtils.isEmpty is true for null.
        return TextUtils.isEmpty(path) || "-1".equals(path);
    }
}

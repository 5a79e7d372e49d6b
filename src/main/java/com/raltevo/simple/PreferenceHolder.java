/*
 * Base for SharedPreferences stores. Subclasses name the file, and each typed put method writes
 * through a fresh editor and applies the change asynchronously.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the stores kept in SharedPreferences: each names its file in getSpName().
 */
public abstract class PreferenceHolder {
    public abstract String getSpName();

    public SharedPreferences getPreferences() {
        // Looked up on every call from AppContext.context, so that context must be set before any
        // store is used.
        return AppContext.context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
    }

    public final void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public final void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }
}

/*
 * Holds a Context and a string key, both fixed at construction, as a CacheFactory directory
 * provider.
 */
package com.raltevo.simple;

import android.content.Context;

public class ContextKeyHolder implements CacheFactory.DirectoryProvider {
    public final Context context;
    public final String key;

    public ContextKeyHolder(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}

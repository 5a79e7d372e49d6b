/*
 * Looks up cached translation results by query string in a shared insertion-ordered map. A null or
 * empty query, or a query with no entry, yields null.
 */
package com.raltevo.simple;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResultCache {

    public static Map<String, ResultModels.TranslationResult> cache = new LinkedHashMap<>();

    public static synchronized ResultModels.TranslationResult getCached(String q) {
        if (TextUtils.isEmpty(q)) {
            return null;
        }
        synchronized (cache) {
            if (cache.containsKey(q)) {
                return cache.get(q);
            }
        }
        return null;
    }
}

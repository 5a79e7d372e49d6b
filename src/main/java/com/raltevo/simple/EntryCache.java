/*
 * Keeps a shared, insertion-ordered map of entries by key. An entry is removed only when the given
 * key is non-empty and the stored entry carries the same key and version.
 */
package com.raltevo.simple;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntryCache {

    public static class Entry {
        public int version;
        public String title;
        public String key;
    }

    public static Map<String, Entry> entries = new LinkedHashMap<>();

    public static void removeMatching(String key, int version) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (entries) {
            Entry e = entries.get(key);
            if (e != null && key.equals(e.key) && e.version == version) {
                entries.remove(key);
            }
        }
    }
}

/*
 * Size-bounded cache that evicts the least recently accessed entries. The LinkedHashMap runs in
 * access order, so get and put move a key to the tail, and trimToSize removes from the head until
 * the total fits. Each entry keeps the size it was counted with, and subclasses may override
 * getSize and onItemEvicted.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2<T, Y> {
    public final Map<T, SizedEntry<Y>> map = new LinkedHashMap<>(100, 0.75f, true);
    public long size;
    public long maxSize;

    public LruCache2(long maxSize) {
        this.maxSize = maxSize;
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        SizedEntry<Y> entry = map.get(key);
        return entry != null ? entry.value : null;
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y value) {
        int itemSize = getSize(value);
        // An item at least as large as the whole cache is rejected and reported as evicted,
        // leaving any existing entry for the key in place; with the default size of 1, maxSize 1
        // rejects every item.
        if (itemSize >= maxSize) {
            onItemEvicted(key, value);
            return null;
        }
        if (null != value) size += itemSize;
        SizedEntry<Y> old = map.put(key, null == value ? null : new SizedEntry<Y>(value,
                itemSize));
        if (null != old) {
            size -= old.size;
            // Replacing a key with an equal value does not report an eviction.
            if (!old.value.equals(value)) {
                onItemEvicted(key, old.value);
            }
        }
        trimToSize(maxSize);
        return old != null ? old.value : null;
    }

    public int getSize(@Nullable Y item) {
        return 1;
    }

    public synchronized void trimToSize(long maxSize) {
        // Example: with maxSize 3 holding A, B and C, get(A) then put(D) makes the size 4, and the
        // loop removes B, the least recently accessed entry.
        while (size > maxSize) {
            Iterator<Map.Entry<T, SizedEntry<Y>>> iterator = map.entrySet().iterator();
            Map.Entry<T, SizedEntry<Y>> last = iterator.next();
            SizedEntry<Y> toRemove = last.getValue();
            size -= toRemove.size;
            final T key = last.getKey();
            iterator.remove();
            onItemEvicted(key, toRemove.value);
        }
    }

    public void onItemEvicted(@NonNull T key, @Nullable Y item) {
    }


    public static final class SizedEntry<Y> {

        public final Y value;
        public final int size;

        public SizedEntry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}

/*
 * Keeps a single shared in-memory cache of LottieComposition objects keyed by string, holding at
 * most 20 entries and evicting the least recently used entry first.
 */
package com.raltevo.simple;

import com.airbnb.lottie.LottieComposition;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class CompositionCache {
    public static final CompositionCache instance = new CompositionCache();
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    @VisibleForTesting
    public CompositionCache() {
    }

    // A null key is ignored and nothing is stored, since LruCache rejects null keys; an existing
    // key is replaced by the new composition.
    public void addComposition(@Nullable String str, LottieComposition lottieComposition) {
        if (str == null) {
            return;
        }
        this.cache.put(str, lottieComposition);
    }
}

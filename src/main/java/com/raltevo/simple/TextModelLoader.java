/*
 * A URL model loader that pairs each GlideUrl with an HttpUrlFetcher, using a timeout read from
 * the load options or 2500 when unset. Through a cache held by its Factory, it swaps a requested
 * URL for an equal one already cached, so loads of the same address reuse one instance. The
 * factory hands that one cache, sized 500, to every loader it builds.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class TextModelLoader implements ModelLoader {
    public static final Option<Integer> TIMEOUT =
            Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public TextModelLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        GlideUrl glideUrl = (GlideUrl) model;
        // Reuse an equal URL instance that is already cached, otherwise cache this one
        if (modelCache != null) {
            // The lookup key is released right after the get, so the put below obtains its own key
            // instead of reusing it.
            ModelCache.ModelKey key = ModelCache.ModelKey.get(glideUrl, 0, 0);
            GlideUrl cached = (GlideUrl) modelCache.cache.get(key);
            key.release();
            if (cached == null) {
                // The first time a URL is seen it is stored under itself with width and height 0,
                // so later equal URLs resolve to this instance.
                modelCache.cache.put(ModelCache.ModelKey.get(glideUrl, 0, 0), glideUrl);
            } else {
                glideUrl = cached;
            }
        }

        // Gets the option's default of 2500 when the caller set no timeout.
        int timeout = options.get(TIMEOUT);
        return new LoadData<>(glideUrl, new HttpUrlFetcher(glideUrl, timeout));
    }

    @Override
    public boolean handles(@NonNull Object model) {
        GlideUrl glideUrl = (GlideUrl) model;
        // Accepts every model; a non-GlideUrl fails the cast with ClassCastException.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * One cache per factory, shared by every loader that build returns.
         */
        public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500L);

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new TextModelLoader(cache);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}

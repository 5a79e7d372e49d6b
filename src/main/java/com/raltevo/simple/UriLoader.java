/*
 * Lets a loader keyed by UrlCacheKey load http and https Uris. handles accepts only those two
 * schemes. buildLoadData wraps the Uri's string in a UrlCacheKey and passes it to the delegate
 * along with the size and options. Factory asks the registry for the UrlCacheKey-to-InputStream
 * loader and wraps it.
 */
package com.raltevo.simple;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader {
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    "http", "https")));

    public final ModelLoader<UrlCacheKey, Data> delegate;

    public UriLoader(ModelLoader<UrlCacheKey, Data> delegate) {
        this.delegate = delegate;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(
            @NonNull Object model, int width, int height, @NonNull Options options) {
        // The model must be a Uri; anything else throws ClassCastException here and in handles.
        Uri uri = (Uri) model;
        UrlCacheKey urlKey = new UrlCacheKey(uri.toString());
        return delegate.buildLoadData(urlKey, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Object model) {
        Uri uri = (Uri) model;
        // The scheme must match exactly, so a Uri with a null scheme, such as a relative one, is
        // rejected.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    /**
     * Factory for loading {@link InputStream}s from http/https {@link Uri}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new UriLoader<>(multiFactory.build(UrlCacheKey.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}

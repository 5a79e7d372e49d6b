/*
 * A decoder that accepts every source and wraps the image held by an ImageWrapper as a bitmap
 * resource tied to the given pool, ignoring the requested width, height and options.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

public final class ImageResourceDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public ImageResourceDecoder(@NonNull BitmapPool pool) {
        this.bitmapPool = pool;
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) {
        // The cast only checks the type: a source that is not an ImageWrapper throws
        // ClassCastException, and every other one is handled.
        ImageWrapper image = (ImageWrapper) source;
        return true;
    }

    @Override
    public Resource<?> decode(@NonNull Object source, int width, int height, @NonNull Options options) {
        return BitmapResource.obtain(((ImageWrapper) source).getImage(), bitmapPool);
    }
}

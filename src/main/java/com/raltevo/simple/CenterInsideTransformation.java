package com.raltevo.simple;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Scales the image so that both dimensions of the image will be equal to or
 * less than the corresponding dimension of the view. The image is then centered in the view.
 */
public class CenterInsideTransformation extends BitmapTransformation {

    /**
     * Fed into the disk cache key so results of this transformation are cached apart from those of
     * other transformations.
     */
    public static final byte[] CENTER_INSIDE_ID = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key2.CHARSET);

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CENTER_INSIDE_ID);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        Paint paint = BitmapLocks.DEFAULT_PAINT;
        // Bitmaps that already fit are returned unchanged
        if (bitmap.getWidth() <= outWidth && bitmap.getHeight() <= outHeight) {
            Log.isLoggable("TransformationUtils", 2);
        } else {
            Log.isLoggable("TransformationUtils", 2);
            bitmap = BitmapLocks.fitCenter(pool, bitmap, outWidth, outHeight);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object object) {
        // All instances are interchangeable: equality depends on type alone and the hash is fixed,
        // matching the fixed cache key.
        return object instanceof CenterInsideTransformation;
    }

    @Override
    public int hashCode() {
        return -670243078;
    }
}

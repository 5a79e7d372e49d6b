/*
 * Turns an image request into a bitmap, or returns null.
 */
package com.raltevo.simple;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapProvider {
    @Nullable
    Bitmap createBitmap(ImageRequest request);
}

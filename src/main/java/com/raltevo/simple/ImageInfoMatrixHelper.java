package com.raltevo.simple;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageInfo;

/**
 * Utilities for handling {@link android.graphics.Matrix} for classes that uses ImageInfo.
 */
public final class ImageInfoMatrixHelper {

    /**
     * Returns an identity {@link Matrix} for the given {@link ImageInfo}.
     */
    @NonNull
    public static Matrix createMatrix(@NonNull ImageInfo imageInfo) {
        // Each call returns a new identity matrix, so callers may modify it freely.
        Matrix matrix = new Matrix();
        return matrix;
    }
}

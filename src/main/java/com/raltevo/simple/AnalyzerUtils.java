/*
 * Fixed answers for an image analyzer's target size, rotation and transform: no size, zero degrees
 * and no change to the matrix, whatever analyzer is passed.
 */
package com.raltevo.simple;

import android.graphics.Matrix;
import android.util.Size;

import androidx.annotation.Nullable;
import androidx.camera.core.ExperimentalAnalyzer;
import androidx.camera.core.ImageAnalysis;

public final class AnalyzerUtils {

    @Nullable
    @ExperimentalAnalyzer
    public static Size getTargetSize(ImageAnalysis.Analyzer analyzer) {
        // Returns null for every analyzer, so callers must handle a missing size.
        return null;
    }

    @ExperimentalAnalyzer
    public static int getRotationDegrees(ImageAnalysis.Analyzer analyzer) {
        return 0;
    }

    @ExperimentalAnalyzer
    public static void applyTransform(
            ImageAnalysis.Analyzer analyzer, Matrix matrix) {
        // Do nothing.
    }
}

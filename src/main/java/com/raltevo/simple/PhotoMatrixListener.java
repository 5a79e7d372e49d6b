/*
 * Drag and scale listener for a PhotoView that copies the view's supplementary matrix into a
 * shared Matrix after each gesture step.
 */
package com.raltevo.simple;

import android.graphics.Matrix;

import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.OnViewDragListener;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Keeps a copy of the photo view's zoom and pan up to date as the user drags (type 0) or zooms
 * (type 1), so a picture put in its place later can be shown the same way.
 */
public final class PhotoMatrixListener implements OnViewDragListener, OnScaleChangedListener {
    public final PhotoView photoView;
    public final Matrix matrix;
    public final int type;

    public PhotoMatrixListener(PhotoView photoView, Matrix matrix, int type) {
        this.photoView = photoView;
        this.matrix = matrix;
        this.type = type;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // getSuppMatrix writes into the given Matrix in place, so whoever shares that instance
        // sees the latest zoom and pan without getting a new object.
        photoView.getSuppMatrix(matrix);
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        photoView.getSuppMatrix(matrix);
    }
}

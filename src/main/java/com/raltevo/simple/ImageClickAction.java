/*
 * Kotlin click function that holds the activity, the first drawable, the PhotoView and a saved
 * matrix. Each call picks the other drawable, shows it and reapplies the matrix.
 */
package com.raltevo.simple;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.raltevo.simple.module.camera.result.CameraResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A tap on the result picture switches between the original photo and the translated one,
 * keeping the zoom and pan the user had.
 */
public final class ImageClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final CameraResultActivity activity;
    public final Drawable originalDrawable;
    public final PhotoView photoView;
    public final Matrix matrix;
    /**
     * False at first, so the first tap shows originalDrawable and the second shows the activity's
     * resultDrawable.
     */
    private boolean showingOriginal;

    public ImageClickAction(CameraResultActivity activity, Drawable originalDrawable, PhotoView photoView, Matrix matrix) {
        super(1);
        this.activity = activity;
        this.originalDrawable = originalDrawable;
        this.photoView = photoView;
        this.matrix = matrix;
    }

    @Override
    public Unit invoke(View view) {
        Drawable next = showingOriginal ? activity.resultDrawable : originalDrawable;
        // If that drawable is null, the tap changes nothing and the flag stays, so the next tap
        // tries the same one.
        if (next != null) {
            photoView.setImageDrawable(next);
            photoView.setSuppMatrix(matrix);
            showingOriginal = !showingOriginal;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds the top bar's views plus the binding of the included preview layout, so the fragment
 * reaches every view through one object.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the camera preview fragment: the top bar with close, the two language names and
 * the swap button, over the included preview layout.
 */
public abstract class CameraFragmentBinding2 extends ViewDataBinding {

    /**
     * Swaps the source and target languages (see CaptureClickListener).
     */
    @NonNull
    public final AppCompatImageView btnCapture;

    @NonNull
    public final AppCompatImageView btnClose;

    /**
     * The shutter, album, preview and hint views are reached through this nested binding, not as
     * fields of this one.
     */
    @NonNull
    public final CameraControlsBinding controls;

    /**
     * Shows the source language name; a tap opens the source language dialog.
     */
    @NonNull
    public final AppCompatTextView sourceText;

    /**
     * Shows the target language name; a tap opens the target language dialog.
     */
    @NonNull
    public final AppCompatTextView targetText;

    @NonNull
    public final ConstraintLayout topBar;

    /**
     * The subclass passes each view found in its layout, in this parameter order, with its count
     * of observed local fields.
     */
    public CameraFragmentBinding2(Object component, View root, int localFieldCount, AppCompatImageView btnCapture,
                                  AppCompatImageView btnClose, CameraControlsBinding controls, AppCompatTextView sourceText,
                                  AppCompatTextView targetText, ConstraintLayout topBar) {
        super(component, root, localFieldCount);
        this.btnCapture = btnCapture;
        this.btnClose = btnClose;
        this.controls = controls;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.topBar = topBar;
    }
}

/*
 * Gives the preview fragment typed access to the four preview views through one binding object.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the included camera preview layout: the live preview, the rotating hint over it,
 * and the shutter and album buttons below it.
 */
public abstract class CameraControlsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView albumButton;

    @NonNull
    public final AppCompatImageView captureButton;

    @NonNull
    public final PreviewView previewView;

    /**
     * The hint over the preview; it turns with the device orientation.
     */
    @NonNull
    public final AppCompatTextView tvStatus;

    /**
     * Views come in the order album, capture, preview, status; CameraTranslatorPreviewBinding
     * takes them from its slots 3, 4, 1 and 2.
     */
    public CameraControlsBinding(Object component, View root, int localFieldCount, AppCompatImageView albumButton,
                                 AppCompatImageView captureButton, PreviewView previewView, AppCompatTextView tvStatus) {
        super(component, root, localFieldCount);
        this.albumButton = albumButton;
        this.captureButton = captureButton;
        this.previewView = previewView;
        this.tvStatus = tvStatus;
    }
}

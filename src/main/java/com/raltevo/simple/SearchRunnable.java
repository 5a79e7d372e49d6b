package com.raltevo.simple;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;

/**
 * Starts the camera preview once its view is laid out: asks for the camera provider and, when it
 * is ready, binds the preview and capture on the main thread (TaskRunnable).
 */
public final class SearchRunnable implements Runnable {
    public final CameraTranslationFragment fragment;
    public final PreviewView previewView;

    public SearchRunnable(CameraTranslationFragment fragment, PreviewView previewView) {
        this.fragment = fragment;
        this.previewView = previewView;
    }

    @Override
    public void run() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(previewView.getContext());
        future.addListener(new TaskRunnable(previewView, fragment, future), ContextCompat.getMainExecutor(previewView.getContext()));
    }
}

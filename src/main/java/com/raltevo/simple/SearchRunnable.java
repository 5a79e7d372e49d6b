package com.raltevo.simple;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;

/**
 * One Runnable for two posted jobs, told apart by which constructor made it: the language
 * dialog's delayed search for the typed text, or the camera preview's start once its view is laid
 * out (asks for the camera provider and, when it is ready, binds the preview and capture on the
 * main thread through TaskRunnable).
 */
public final class SearchRunnable implements Runnable {
    public final LanguageSelectDialog dialog;
    public final String query;
    public final CameraTranslationFragment fragment;
    public final PreviewView previewView;

    public SearchRunnable(LanguageSelectDialog dialog, String query) {
        this.dialog = dialog;
        this.query = query;
        this.fragment = null;
        this.previewView = null;
    }

    public SearchRunnable(CameraTranslationFragment fragment, PreviewView previewView) {
        this.dialog = null;
        this.query = null;
        this.fragment = fragment;
        this.previewView = previewView;
    }

    @Override
    public void run() {
        if (dialog != null) {
            dialog.search(query);
            return;
        }
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(previewView.getContext());
        future.addListener(new TaskRunnable(previewView, fragment, future), ContextCompat.getMainExecutor(previewView.getContext()));
    }
}

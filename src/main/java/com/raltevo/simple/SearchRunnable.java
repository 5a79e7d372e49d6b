/*
 * run() chooses the job by which fields are non-null: a dialog means search, an observer means
 * handing over the listener, and anything else means starting the camera. Each constructor sets
 * only its own pair and leaves the others null, so run() checks dialog first, then observer, and
 * falls through to the camera path.
 */
package com.raltevo.simple;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;
import com.raltevo.simple.utils.NetChangeObserver;

/**
 * One Runnable for three posted jobs, told apart by which constructor made it: the language
 * dialog's delayed search for the typed text, the camera preview's start once its view is laid
 * out (asks for the camera provider and, when it is ready, binds the preview and capture on the
 * main thread through TaskRunnable), or handing a network observer its listener.
 */
public final class SearchRunnable implements Runnable {
    public final LanguageSelectDialog dialog;
    public final String query;
    public final CameraTranslationFragment fragment;
    public final PreviewView previewView;
    public final NetChangeObserver observer;
    public final NetChangeObserver.NetworkStateListener listener;

    public SearchRunnable(LanguageSelectDialog dialog, String query) {
        this.dialog = dialog;
        this.query = query;
        this.fragment = null;
        this.previewView = null;
        this.observer = null;
        this.listener = null;
    }

    public SearchRunnable(CameraTranslationFragment fragment, PreviewView previewView) {
        this.dialog = null;
        this.query = null;
        this.fragment = fragment;
        this.previewView = previewView;
        this.observer = null;
        this.listener = null;
    }

    public SearchRunnable(NetChangeObserver observer, NetChangeObserver.NetworkStateListener listener) {
        this.dialog = null;
        this.query = null;
        this.fragment = null;
        this.previewView = null;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (dialog != null) {
            // Returns at once so a search job never reaches the camera path.
            dialog.search(query);
            return;
        }
        if (observer != null) {
            observer.listener = listener;
            return;
        }
        // Reached only when dialog and observer are both null, as the camera constructor leaves
        // them.
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(previewView.getContext());
        // getInstance completes asynchronously; once the provider future is done, TaskRunnable
        // runs on the main executor, since CameraX binding has to happen on the main thread.
        future.addListener(new TaskRunnable(previewView, fragment, future), ContextCompat.getMainExecutor(previewView.getContext()));
    }
}

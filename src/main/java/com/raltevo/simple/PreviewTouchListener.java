/*
 * Touch listener for the camera PreviewView, built with two Kotlin ObjectRef holders, the fragment
 * and the view.
 */
package com.raltevo.simple;

import android.view.MotionEvent;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;

import kotlin.jvm.internal.Ref;

/**
 * Touches on the camera preview. The preview takes no gestures of its own, so touches pass on to
 * the views behind it.
 */
public final class PreviewTouchListener implements View.OnTouchListener {
    public final Ref.ObjectRef<Object> first;
    public final Ref.ObjectRef<Object> second;
    public final CameraTranslationFragment fragment;
    public final PreviewView previewView;

    public PreviewTouchListener(Ref.ObjectRef<Object> first, Ref.ObjectRef<Object> second,
                                CameraTranslationFragment fragment, PreviewView previewView) {
        this.first = first;
        this.second = second;
        this.fragment = fragment;
        this.previewView = previewView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves every event unconsumed, so Android goes on to the view's own
        // onTouchEvent after this listener.
        return false;
    }
}

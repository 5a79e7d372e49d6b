/*
 * A Kotlin one-argument function object that serves as the result screen's back-click handler.
 * Invoking it ignores the clicked view, finishes the held CameraResultActivity and returns Unit.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.raltevo.simple.module.camera.result.CameraResultActivity;

/**
 * The result screen's back button: closes the screen, back to the camera.
 */
public final class BackClickAction extends Lambda implements Function1 {
    public final CameraResultActivity activity;

    public BackClickAction(CameraResultActivity activity) {
        // The 1 passed up is the function's arity: it takes one argument, the clicked view.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        activity.finish();
        return Unit.INSTANCE;
    }
}

/*
 * A Function1 click handler that asks the result screen's view model to emit its photo state; the
 * clicked view it receives is ignored.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.raltevo.simple.module.camera.result.CameraResultActivity;

/**
 * The result screen's translate button: shows the photo again and runs OCR translation on it for
 * the current language pair (a pair already done comes from the cache).
 */
public final class TranslateClickAction extends Lambda implements Function1 {
    public final CameraResultActivity activity;

    public TranslateClickAction(CameraResultActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        // When there is no view model, the click does nothing.
        if (activity.viewModel != null) {
            activity.viewModel.emitPhotoState();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Click callback for the capture button that, when invoked, reads the fragment's viewModel and
 * sends it SwapLanguagesAction. The click is silently ignored while viewModel is null, and Unit is
 * returned to satisfy Function1.
 */
package com.raltevo.simple.module.camera.preview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CaptureClickListener extends Lambda implements Function1 {

    public final CameraTranslationFragment fragment;

    public CaptureClickListener(CameraTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PreviewViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.onAction(
                    PreviewAction.SwapLanguagesAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Click callback for the source-language text that reads the fragment's viewModel at click time
 * and sends RequestSourceLanguageSelectAction. Nothing happens if viewModel is still null, and
 * Unit is returned as Function1 requires.
 */
package com.raltevo.simple.module.camera.preview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GalleryClickListener extends Lambda implements Function1 {

    public final CameraTranslationFragment fragment;

    public GalleryClickListener(CameraTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PreviewViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.onAction(
                    PreviewAction.RequestSourceLanguageSelectAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

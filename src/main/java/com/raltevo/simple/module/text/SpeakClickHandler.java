/*
 * Function1 click handler that dispatches the shared ClearAllAction instance to
 * HomeTextTranslationFragment's TextTranslationViewModel2, reading the viewModel at click time.
 * The argument is ignored, and nothing is sent while viewModel is null.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class SpeakClickHandler extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public SpeakClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(HomeTextAction.ClearAllAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

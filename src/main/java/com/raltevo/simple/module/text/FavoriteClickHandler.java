/*
 * Function1 click handler bound to HomeTextTranslationFragment. It reads the fragment's viewModel
 * field on each click rather than capturing it at construction, so a viewModel assigned after the
 * handler was created is still used. The click argument is ignored and Unit is returned.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


/**
 * Dispatches the shared ShowTargetLanguageDialogAction instance; nothing is sent when the
 * fragment has no viewModel.
 */
public final class FavoriteClickHandler extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public FavoriteClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(HomeTextAction.ShowTargetLanguageDialogAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

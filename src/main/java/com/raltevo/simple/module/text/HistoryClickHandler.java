/*
 * Function1 click handler tied to HomeTextTranslationFragment. The viewModel field is looked up at
 * the moment of the click, not when the handler is built, so a later assignment is picked up. The
 * argument passed to invoke plays no part and Unit is always returned.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


/**
 * Dispatches the shared ShowSourceLanguageDialogAction instance to viewModel; nothing happens
 * while viewModel is null.
 */
public final class HistoryClickHandler extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public HistoryClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(HomeTextAction.ShowSourceLanguageDialogAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

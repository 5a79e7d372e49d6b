/*
 * Function1 click handler that sends the shared CopyResult instance to TextTransInputFragment's
 * inputViewModel, which answers by emitting CopyResultText on its uiEvents. The viewModel is read
 * at click time, and nothing happens while it is null.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class ResultCopyClickHandler extends Lambda implements Function1 {
    public final TextTransInputFragment owner;

    public ResultCopyClickHandler(TextTransInputFragment textTransInputFragment) {
        super(1);
        this.owner = textTransInputFragment;
    }

    @Override
    public Object invoke(Object obj) {
        TextTranslationViewModel textTranslationViewModel = this.owner.inputViewModel;
        if (textTranslationViewModel != null) {
            textTranslationViewModel.handleEvent(TextTranslationUiState.CopyResult.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

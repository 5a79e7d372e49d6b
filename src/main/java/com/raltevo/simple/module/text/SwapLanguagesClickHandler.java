/*
 * Function1 handler that dispatches SwapLanguages to TextTransInputFragment's inputViewModel. The
 * view model swaps source and target only when LanguageManager accepts both codes; otherwise the
 * click emits nothing. Nothing is sent at all when inputViewModel is null.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class SwapLanguagesClickHandler extends Lambda implements Function1 {
    public final TextTransInputFragment owner;

    public SwapLanguagesClickHandler(TextTransInputFragment textTransInputFragment) {
        super(1);
        this.owner = textTransInputFragment;
    }

    @Override
    public Object invoke(Object obj) {
        TextTranslationViewModel textTranslationViewModel = this.owner.inputViewModel;
        if (textTranslationViewModel != null) {
            textTranslationViewModel.handleEvent(TextTranslationUiState.SwapLanguages.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

package com.raltevo.simple.module.text;

import com.raltevo.simple.aq;
import com.raltevo.simple.lz;
import com.raltevo.simple.qs0;

/**
 * Requests a language swap; the view model swaps only when both codes pass isValidCode. No-op
 * without inputViewModel.
 */
public final class SwapLanguagesClickHandler extends lz implements aq {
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
        return qs0.a;
    }
}

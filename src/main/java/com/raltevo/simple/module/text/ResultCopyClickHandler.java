package com.raltevo.simple.module.text;

import com.raltevo.simple.aq;
import com.raltevo.simple.lz;
import com.raltevo.simple.qs0;

/**
 * Sends CopyResult; the view model replies with CopyResultText that carries targetLanguageCode in
 * both fields.
 */
public final class ResultCopyClickHandler extends lz implements aq {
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
        return qs0.a;
    }
}

package com.raltevo.simple.module.text;

import com.raltevo.simple.aq;
import com.raltevo.simple.lz;
import com.raltevo.simple.qs0;

/**
 * Sends SpeakSource; the view model answers with SpeakResult carrying the target code first, then
 * the source code.
 */
public final class SourceSpeakClickHandler extends lz implements aq {
    public final TextTransInputFragment owner;

    public SourceSpeakClickHandler(TextTransInputFragment textTransInputFragment) {
        super(1);
        this.owner = textTransInputFragment;
    }

    @Override
    public Object invoke(Object obj) {
        TextTranslationViewModel textTranslationViewModel = this.owner.inputViewModel;
        if (textTranslationViewModel != null) {
            textTranslationViewModel.handleEvent(TextTranslationUiState.SpeakSource.INSTANCE);
        }
        return qs0.a;
    }
}

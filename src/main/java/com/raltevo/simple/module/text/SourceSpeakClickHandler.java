/*
 * Function1 handler that sends SpeakSource to TextTransInputFragment's inputViewModel. The view
 * model replies with a SpeakResult carrying its current target and source codes. The click
 * argument is ignored, and a null inputViewModel makes the click do nothing.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class SourceSpeakClickHandler extends Lambda implements Function1 {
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
        return Unit.INSTANCE;
    }
}

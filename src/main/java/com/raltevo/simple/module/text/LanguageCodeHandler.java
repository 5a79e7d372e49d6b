/*
 * Applies a chosen source language code to the view model. An auto-detect language is rejected
 * with a toast event. Any other language is stored on the view model, shown on screen through a
 * ShowLanguageEvent, and then recorded twice in LanguageHistory.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.phototranslate.photo.R;
import com.raltevo.simple.AppContext;
import com.raltevo.simple.EventChannel;
import com.raltevo.simple.LanguageHistory;
import com.raltevo.simple.LanguageManager;
import com.raltevo.simple.bean.Language;

public final class LanguageCodeHandler extends Lambda implements Function1 {
    public final TextTranslationViewModel2 viewModel;

    public LanguageCodeHandler(TextTranslationViewModel2 viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        String code = (String) obj;
        Language language = LanguageManager.getInstance().findLanguage(code);
        language.getName();
        // The auto-detect check leaves the view model's source language unchanged and sends only
        // the error toast.
        if (LanguageManager.getInstance().isAutoDetect(language.getLanguage())) {
            EventChannel<UiEvent> eventChannel = this.viewModel.uiState;
            String message = AppContext.getString(R.string.ts_language_check_error);
            eventChannel.send(new UiEvent.ShowToastEvent(message));
        } else {
            // The code and name are stored first so that the event and both history calls below
            // read the new values.
            this.viewModel.sourceLanguageCode = language.getLanguage();
            this.viewModel.sourceLanguageName = language.getName();
            TextTranslationViewModel2 viewModel = this.viewModel;
            // ShowLanguageEvent takes the target name first and the source name second.
            viewModel.uiState.send(new UiEvent.ShowLanguageEvent(viewModel.targetLanguageName, viewModel.sourceLanguageName));
            LanguageHistory history = LanguageHistory.getInstance();
            TextTranslationViewModel2 savingViewModel = this.viewModel;
            history.saveSourceLanguageByCode(savingViewModel.sourceLanguageCode, savingViewModel.sourceLanguageName);
            history = LanguageHistory.getInstance();
            TextTranslationViewModel2 addingViewModel = this.viewModel;
            history.addSourceLanguageByCode(addingViewModel.sourceLanguageCode, addingViewModel.sourceLanguageName);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Receives a language code string, resolves it through LanguageManager and makes it the source
 * language of the held TextTranslationViewModel, unless it resolves to the auto-detect entry.
 * TextTranslationViewModel wraps it in a ListenerWrapper and queues it on the language-identifier
 * task, so it runs with the code that task produces.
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

public final class LanguageCodeCheckHandler extends Lambda implements Function1 {
    public final TextTranslationViewModel viewModel;

    public LanguageCodeCheckHandler(TextTranslationViewModel textTranslationViewModel) {
        super(1);
        this.viewModel = textTranslationViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a String; any other type fails this cast.
        String str = (String) obj;
        Language findLanguage = LanguageManager.getInstance().findLanguage(str);
        findLanguage.getName();
        boolean isAutoDetect = LanguageManager.getInstance().isAutoDetect(findLanguage.getLanguage());
        // An auto-detect result is not accepted as a source. Only a ShowError with
        // ts_language_check_error is sent, and the view model's languages stay unchanged.
        if (isAutoDetect) {
            EventChannel<TextTranslationUiState> uiEvents = this.viewModel.uiEvents;
            String string = AppContext.getString(R.string.ts_language_check_error);
            uiEvents.send(new TextTranslationUiState.ShowError(string));
        } else {
            this.viewModel.sourceLanguageCode = findLanguage.getLanguage();
            this.viewModel.sourceLanguageName = findLanguage.getName();
            // The fields are updated first so that LanguagesUpdated and both history calls see the
            // new source. The target name and code are passed through unchanged.
            this.viewModel.uiEvents.send(new TextTranslationUiState.LanguagesUpdated(this.viewModel.targetLanguageName, this.viewModel.sourceLanguageName, this.viewModel.targetLanguageCode, this.viewModel.sourceLanguageCode));
            LanguageHistory.getInstance().saveSourceLanguageByCode(this.viewModel.sourceLanguageCode, this.viewModel.sourceLanguageName);
            LanguageHistory.getInstance().addSourceLanguageByCode(this.viewModel.sourceLanguageCode, this.viewModel.sourceLanguageName);
        }
        return Unit.INSTANCE;
    }
}

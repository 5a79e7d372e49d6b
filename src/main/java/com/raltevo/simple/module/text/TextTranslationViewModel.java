/*
 * Holds the source and target language pair for the text-input screen. It answers
 * TextTranslationUiState requests by updating that pair, recording choices in LanguageHistory and
 * emitting result states on uiEvents. Click handlers in this package call handleEvent. InitArgs
 * seeds the pair from a Bundle and later events change it. A language-identifier task can
 * asynchronously replace an auto-detect source through LanguageCodeCheckHandler. Every
 * LanguagesUpdated is built as (targetName, sourceName, targetCode, sourceCode).
 */
package com.raltevo.simple.module.text;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;
import com.phototranslate.photo.R;
import com.raltevo.simple.AppContext;
import com.raltevo.simple.EventChannel;
import com.raltevo.simple.ExecutorsHolder;
import com.raltevo.simple.LanguageHistory;
import com.raltevo.simple.LanguageManager;
import com.raltevo.simple.ListenerWrapper;
import com.raltevo.simple.MlKitProvider;
import com.raltevo.simple.MlTask;
import com.raltevo.simple.MutableStateFlowFactory;
import com.raltevo.simple.TaskCompleteListener;
import com.raltevo.simple.bean.Language;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class TextTranslationViewModel extends AndroidViewModel {
    /**
     * Toggle for InputChanged: 1 means the next accepted event emits InputSet, and 2 means it
     * emits InputRevoke.
     */
    public int inputState = 1;
    /**
     * Content last sent with InputSet; it is reset to an empty string after InputRevoke.
     */
    public String previousContent = "";
    public String sourceLanguageName = "";
    /**
     * Codes start as "-1" and names as empty strings, the same defaults InitArgs uses for missing
     * bundle keys.
     */
    public String sourceLanguageCode = "-1";
    public String targetLanguageName = "";
    public String targetLanguageCode = "-1";
    /**
     * The channel is seeded with a ShowError holding an empty message before any real state is
     * sent.
     */
    public final EventChannel<TextTranslationUiState> uiEvents = MutableStateFlowFactory.create(new TextTranslationUiState.ShowError(""));

    public TextTranslationViewModel(Application application) {
        super(application);
    }

    /**
     * Dispatches on the concrete state type; a type without a branch here is ignored. All work is
     * synchronous except the identification started for an auto-detect LanguageSelected.
     */
    public final void handleEvent(TextTranslationUiState textTranslationUiState) {
        if (textTranslationUiState instanceof TextTranslationUiState.InitArgs) {
            Bundle bundle = ((TextTranslationUiState.InitArgs) textTranslationUiState).bundle;
            // The Bundle must be non-null; each missing key falls back to the matching field's
            // initial default.
            String string = bundle.getString("sourceLanguage", "");
            this.sourceLanguageName = string;
            String string1 = bundle.getString("sourceLanguageCode", "-1");
            this.sourceLanguageCode = string1;
            String string2 = bundle.getString("targetLanguage", "");
            this.targetLanguageName = string2;
            String string3 = bundle.getString("targetLanguageCode", "-1");
            this.targetLanguageCode = string3;
            this.uiEvents.send(new TextTranslationUiState.LanguagesUpdated(this.targetLanguageName, this.sourceLanguageName, string3, this.sourceLanguageCode));
        } else if (textTranslationUiState instanceof TextTranslationUiState.InputChanged) {
            String inputContent = ((TextTranslationUiState.InputChanged) textTranslationUiState).inputContent;
            // The event is skipped only when both the previous and the new content are empty.
            // Example: InputChanged("hi") at state 1 sends InputSet("hi") and moves to state 2.
            // The next InputChanged sends InputRevoke("hi"), whatever its own content, and returns
            // to state 1.
            if (!TextUtils.isEmpty(this.previousContent) || !TextUtils.isEmpty(inputContent)) {
                // Alternates between setting the new content and revoking the previous one
                if (this.inputState == 1) {
                    this.uiEvents.send(new TextTranslationUiState.InputSet(inputContent));
                    this.previousContent = inputContent;
                    this.inputState = 2;
                    return;
                }
                String str3 = this.previousContent;
                this.uiEvents.send(new TextTranslationUiState.InputRevoke(str3));
                this.previousContent = "";
                this.inputState = 1;
            }
        } else if (textTranslationUiState instanceof TextTranslationUiState.SwapLanguages) {
            // Both codes must pass isValidCode, otherwise nothing changes or is sent. Example:
            // source en/English and target fr/French become source fr/French and target
            // en/English, so str5 holds English, the new target name.
            if (LanguageManager.getInstance().isValidCode(this.sourceLanguageCode) && LanguageManager.getInstance().isValidCode(this.targetLanguageCode)) {
                String str4 = this.sourceLanguageCode;
                this.sourceLanguageCode = this.targetLanguageCode;
                this.targetLanguageCode = str4;
                String str5 = this.sourceLanguageName;
                this.sourceLanguageName = this.targetLanguageName;
                this.targetLanguageName = str5;
                this.uiEvents.send(new TextTranslationUiState.LanguagesUpdated(str5, this.sourceLanguageName, this.targetLanguageCode, this.sourceLanguageCode));
                // The swapped pair is stored as one unit rather than through the separate source
                // and target history calls.
                LanguageHistory.getInstance().saveLanguagePair(this.sourceLanguageCode, this.sourceLanguageName, this.targetLanguageCode, this.targetLanguageName);
            }
        } else if (textTranslationUiState instanceof TextTranslationUiState.SpeakSource) {
            // SpeakResult receives the target code first and the source code second.
            this.uiEvents.send(new TextTranslationUiState.SpeakResult(this.targetLanguageCode, this.sourceLanguageCode));
        } else if (textTranslationUiState instanceof TextTranslationUiState.CopyResult) {
            String str6 = this.targetLanguageCode;
            this.uiEvents.send(new TextTranslationUiState.CopyResultText(str6, str6));
        } else if (textTranslationUiState instanceof TextTranslationUiState.LanguageSelected) {
            TextTranslationUiState.LanguageSelected languageSelected = (TextTranslationUiState.LanguageSelected) textTranslationUiState;
            boolean isRecentlyFeatured = languageSelected.isRecentlyFeatured;
            Language language = languageSelected.language;
            String text = languageSelected.text;
            // The source is overwritten and announced before any identification starts, so an
            // auto-detect choice is shown as auto-detect until the task answers.
            this.sourceLanguageCode = language.getLanguage();
            this.sourceLanguageName = language.getName();
            this.uiEvents.send(new TextTranslationUiState.LanguagesUpdated(this.targetLanguageName, this.sourceLanguageName, this.targetLanguageCode, this.sourceLanguageCode));
            LanguageHistory.getInstance().saveSourceLanguageByCode(this.sourceLanguageCode, this.sourceLanguageName);
            // The featured flag is checked first, so a featured pick is promoted even if it is
            // auto-detect. A non-featured auto-detect pick is never added to history, and with
            // null or empty text it starts no identification, leaving auto-detect as the source.
            if (isRecentlyFeatured) {
                LanguageHistory.getInstance().promoteSourceByCode(this.sourceLanguageCode, this.sourceLanguageName);
            } else if (LanguageManager.getInstance().isAutoDetect(language.getLanguage())) {
                if (text != null && !TextUtils.isEmpty(text)) {
                    // Identify the language of the text to replace the auto-detect source
                    MlTask identifyTask = ((LanguageIdentifierImpl) MlKitProvider.getLanguageIdentifier()).a(text);
                    // On success the identified code reaches LanguageCodeCheckHandler, which
                    // replaces the source unless that code also resolves to auto-detect.
                    LanguageCodeCheckHandler codeCheckHandler = new LanguageCodeCheckHandler(this);
                    ListenerWrapper successListener = new ListenerWrapper(codeCheckHandler, 3);
                    // Throws NullPointerException here if the identifier returned no task, before
                    // any listener is attached.
                    Objects.requireNonNull(identifyTask);
                    Executor executor = ExecutorsHolder.executor;
                    identifyTask.listenerQueue.add(new TaskCompleteListener<>(executor, successListener));
                    identifyTask.flushListeners();
                    // A failed identification is reported as ts_language_check_error (DispatchingCallback's
                    // branch for this view model).
                    identifyTask.addFailureListener(e -> uiEvents.send(new TextTranslationUiState.ShowError(
                            AppContext.getString(R.string.ts_language_check_error))));
                }
            } else {
                LanguageHistory.getInstance().addSourceLanguageByCode(this.sourceLanguageCode, this.sourceLanguageName);
            }
        } else if (textTranslationUiState instanceof TextTranslationUiState.TargetLanguageSelected) {
            TextTranslationUiState.TargetLanguageSelected targetLanguageSelected = (TextTranslationUiState.TargetLanguageSelected) textTranslationUiState;
            boolean isRecentlyFeatured2 = targetLanguageSelected.isRecentlyFeatured;
            Language language2 = targetLanguageSelected.language;
            // The target mirrors the source path without identification. Fields are set first,
            // then LanguagesUpdated and saveTargetLanguageByCode run, then a featured pick is
            // promoted and any other pick is added.
            this.targetLanguageCode = language2.getLanguage();
            this.targetLanguageName = language2.getName();
            this.uiEvents.send(new TextTranslationUiState.LanguagesUpdated(this.targetLanguageName, this.sourceLanguageName, this.targetLanguageCode, this.sourceLanguageCode));
            LanguageHistory.getInstance().saveTargetLanguageByCode(this.targetLanguageCode, this.targetLanguageName);
            if (!isRecentlyFeatured2) {
                LanguageHistory.getInstance().addTargetLanguageByCode(this.targetLanguageCode, this.targetLanguageName);
            } else {
                LanguageHistory.getInstance().promoteTargetByCode(this.targetLanguageCode, this.targetLanguageName);
            }
        }
    }
}

/*
 * Forwards a target language chosen in the language dialog to the view model as a
 * TargetLanguageSelectAction; dismissal is ignored and nothing is sent without a view model.
 */
package com.raltevo.simple.module.text;

import com.raltevo.simple.LanguageSelectDialog;
import com.raltevo.simple.bean.Language;

public final class TargetLanguageSelectCallback implements LanguageSelectDialog.LanguageSelectCallback {
    public final HomeTextTranslationFragment fragment;

    public TargetLanguageSelectCallback(HomeTextTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onLanguageSelected(boolean isRecentList, Language language) {
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(new HomeTextAction.TargetLanguageSelectAction(isRecentList, language));
        }
    }
}

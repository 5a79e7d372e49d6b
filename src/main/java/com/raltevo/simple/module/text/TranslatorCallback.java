/*
 * Bridges the input fragment's callbacks to the text translation screen. A language pair request
 * becomes a LanguagePairChangeAction, and a text submission is written into the input field before
 * it goes to the view model as a ButtonTranslatorClickAction.
 */
package com.raltevo.simple.module.text;

import android.widget.EditText;

import com.raltevo.simple.FragmentTextBinding;

public final class TranslatorCallback implements TextTransInputFragment.InputCallback {
    public final HomeTextTranslationFragment fragment;

    public TranslatorCallback(HomeTextTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTranslateRequest(String sourceLanguage, String targetLanguage, String sourCode, String targetCode) {
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(new HomeTextAction.LanguagePairChangeAction(sourceLanguage, targetLanguage, sourCode, targetCode));
        }
    }

    /**
     * The field is updated before the view model call and independently of it, so the submitted
     * text appears even when no view model exists.
     */
    @Override
    public void onTextSubmit(String content) {
        FragmentTextBinding fragmentTextBinding = this.fragment.binding;
        EditText inputEdit;
        if (!(fragmentTextBinding == null || (inputEdit = fragmentTextBinding.inputEditText) == null)) {
            inputEdit.setText(content);
        }
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(new HomeTextAction.ButtonTranslatorClickAction(content));
        }
    }
}

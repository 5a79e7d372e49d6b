/*
 * Receives a source language chosen in the language dialog. It forwards that choice to the view
 * model with the input field's current text, and it ignores dialog dismissal.
 */
package com.raltevo.simple.module.text;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.simple.FragmentTextBinding;
import com.raltevo.simple.LanguageSelectDialog;
import com.raltevo.simple.bean.Language;

public final class SourceLanguageSelectCallback implements LanguageSelectDialog.LanguageSelectCallback {
    public final HomeTextTranslationFragment fragment;

    public SourceLanguageSelectCallback(HomeTextTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
    }

    /**
     * With no view model nothing is sent. When the binding, the field or its Editable is missing,
     * inputContent stays null but the action is still sent.
     */
    @Override
    public void onLanguageSelected(boolean isRecentList, Language language) {
        HomeTextTranslationFragment fragment = this.fragment;
        TextTranslationViewModel2 viewModel = fragment.viewModel;
        if (viewModel != null) {
            FragmentTextBinding fragmentTextBinding = fragment.binding;
            AppCompatEditText inputEdit;
            Editable editable;
            String inputContent = null;
            if (!(fragmentTextBinding == null || (inputEdit = fragmentTextBinding.inputEditText) == null || (editable = inputEdit.getText()) == null)) {
                inputContent = editable.toString();
            }
            viewModel.handleEvent(new HomeTextAction.SourceLanguageSelectAction(isRecentList, language, inputContent));
        }
    }
}

/*
 * Back-press callback for HomeTextTranslationFragment that turns each back press into a
 * BackPressedAction, carrying the current input text, for TextTranslationViewModel2.
 */
package com.raltevo.simple.module.text;

import android.text.Editable;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.simple.FragmentTextBinding;

public final class TextBackPressCallback extends OnBackPressedCallback {
    public final HomeTextTranslationFragment fragment;

    public TextBackPressCallback(HomeTextTranslationFragment fragment) {
        // The callback is created enabled, so while it is registered the back press comes here
        // instead of the default back handling. This holds even when viewModel is null and nothing
        // is sent.
        super(true);
        this.fragment = fragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackPressed() {
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            FragmentTextBinding binding = this.fragment.binding;
            AppCompatEditText inputEdit;
            Editable text;
            String content;
            // A null binding, edit text or Editable gives an empty string.
            if (binding == null || (inputEdit = binding.inputEditText) == null || (text = inputEdit.getText()) == null
                    || (content = text.toString()) == null) {
                content = "";
            }
            viewModel.handleEvent(new HomeTextAction.BackPressedAction(content));
        }
    }
}

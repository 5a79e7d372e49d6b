/*
 * Click handler for HomeTextTranslationFragment. It hides the keyboard and then sends the current
 * input text to TextTranslationViewModel2 as a ButtonTranslatorClickAction.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.simple.FragmentTextBinding;
import com.raltevo.simple.KeyboardUtils;

public final class TranslateClickHandler extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public TranslateClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        HomeTextTranslationFragment homeTextTranslationFragment = this.fragment;
        FragmentTextBinding binding = homeTextTranslationFragment.binding;
        AppCompatEditText inputEdit;
        Editable editable = null;
        if (binding != null && (inputEdit = binding.inputEditText) != null) {
            editable = inputEdit.getText();
        }
        // Unlike SubmitInputClickHandler, this hides the keyboard unconditionally, before the
        // viewModel check and regardless of whether the input is empty.
        KeyboardUtils.hideKeyboard(this.fragment.getView());
        TextTranslationViewModel2 textTranslationViewModel2 = this.fragment.viewModel;
        if (textTranslationViewModel2 != null) {
            // UseResultClickHandler sends the same action type, but with the fragment's lastSource
            // instead of the edit text.
            textTranslationViewModel2.handleEvent(new HomeTextAction.ButtonTranslatorClickAction(String.valueOf(editable)));
        }
        return Unit.INSTANCE;
    }
}

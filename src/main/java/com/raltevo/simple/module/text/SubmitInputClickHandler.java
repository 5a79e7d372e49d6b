/*
 * Click handler for HomeTextTranslationFragment. It hides the keyboard when the input field holds
 * text and sends that text to TextTranslationViewModel2 as an InputAreaPurgeClickAction.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.text.Editable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.simple.FragmentTextBinding;
import com.raltevo.simple.KeyboardUtils;

public final class SubmitInputClickHandler extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public SubmitInputClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        HomeTextTranslationFragment homeTextTranslationFragment = this.fragment;
        FragmentTextBinding binding = homeTextTranslationFragment.binding;
        AppCompatEditText inputEdit;
        Editable text = null;
        if (binding != null && (inputEdit = binding.inputEditText) != null) {
            text = inputEdit.getText();
        }
        // The text is converted once, and the same string drives both the emptiness check and the
        // dispatched action.
        String valueOf = String.valueOf(text);
        // For empty input the keyboard stays up, but the action is still sent whenever a viewModel
        // exists.
        if (!TextUtils.isEmpty(valueOf)) {
            KeyboardUtils.hideKeyboard(this.fragment.getView());
        }
        TextTranslationViewModel2 textTranslationViewModel2 = this.fragment.viewModel;
        if (textTranslationViewModel2 != null) {
            textTranslationViewModel2.handleEvent(new HomeTextAction.InputAreaPurgeClickAction(valueOf));
        }
        return Unit.INSTANCE;
    }
}

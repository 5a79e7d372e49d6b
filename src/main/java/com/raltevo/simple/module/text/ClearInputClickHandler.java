/*
 * Kotlin Function1 click handler for HomeTextTranslationFragment. It hides the soft keyboard for
 * the fragment's view, then reports the current input text to the fragment's
 * TextTranslationViewModel2 as an InputCloseClickAction. The click argument is ignored and Unit is
 * returned, as the Kotlin contract requires.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.simple.FragmentTextBinding;
import com.raltevo.simple.KeyboardUtils;

public final class ClearInputClickHandler extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public ClearInputClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The keyboard is hidden even when viewModel is null; only the event depends on a
        // viewModel being present.
        KeyboardUtils.hideKeyboard(this.fragment.getView());
        HomeTextTranslationFragment homeTextTranslationFragment = this.fragment;
        TextTranslationViewModel2 textTranslationViewModel2 = homeTextTranslationFragment.viewModel;
        if (textTranslationViewModel2 != null) {
            FragmentTextBinding binding = homeTextTranslationFragment.binding;
            AppCompatEditText inputEdit;
            Editable text;
            String str;
            // A null binding, edit text or Editable falls back to an empty string, so the action
            // never carries null.
            if (binding == null || (inputEdit = binding.inputEditText) == null || (text = inputEdit.getText()) == null
                    || (str = text.toString()) == null) {
                str = "";
            }
            textTranslationViewModel2.handleEvent(new HomeTextAction.InputCloseClickAction(str));
        }
        return Unit.INSTANCE;
    }
}

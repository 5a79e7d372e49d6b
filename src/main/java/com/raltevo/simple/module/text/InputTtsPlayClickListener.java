/*
 * Plays the input text aloud on request: the function ignores its argument, reads the fragment's
 * input field and sends that text to the view model as an InputAreaTtsPlayAction.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.simple.FragmentTextBinding;

public final class InputTtsPlayClickListener extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public InputTtsPlayClickListener(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Nothing is sent when the binding, the field or the view model is missing. A missing Editable
     * sends null content. The result is always Unit.
     */
    @Override
    public Object invoke(Object obj) {
        HomeTextTranslationFragment fragment = this.fragment;
        FragmentTextBinding fragmentTextBinding = fragment.binding;
        if (fragmentTextBinding != null) {
            AppCompatEditText inputEdit = fragmentTextBinding.inputEditText;
            if (inputEdit != null) {
                Editable text = inputEdit.getText();
                TextTranslationViewModel2 viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.handleEvent(new HomeTextAction.InputAreaTtsPlayAction(text != null ? text.toString() : null));
                }
            }
        }
        return Unit.INSTANCE;
    }
}

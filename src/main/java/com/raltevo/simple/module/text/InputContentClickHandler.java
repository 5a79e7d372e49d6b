/*
 * Function1 click handler for TextTransInputFragment's dialog that sends the current input text to
 * inputViewModel as an InputChanged event. In TextTranslationViewModel each such event alternates
 * between emitting InputSet and InputRevoke, so repeated clicks toggle between the two.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.simple.DialogInputBinding;

public final class InputContentClickHandler extends Lambda implements Function1 {
    public final TextTransInputFragment owner;

    public InputContentClickHandler(TextTransInputFragment textTransInputFragment) {
        super(1);
        this.owner = textTransInputFragment;
    }

    @Override
    public Object invoke(Object obj) {
        DialogInputBinding binding = this.owner.binding;
        AppCompatEditText inputEdit;
        Editable text;
        String content;
        // A null binding, edit text or Editable gives an empty string; two empty exchanges in a
        // row are ignored by the view model.
        if (binding == null || (inputEdit = binding.inputEditText) == null || (text = inputEdit.getText()) == null
                || (content = text.toString()) == null) {
            content = "";
        }
        TextTranslationViewModel textTranslationViewModel = this.owner.inputViewModel;
        if (textTranslationViewModel != null) {
            textTranslationViewModel.handleEvent(new TextTranslationUiState.InputChanged(content));
        }
        return Unit.INSTANCE;
    }
}

package com.raltevo.simple.module.text;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.simple.DialogInputBinding;
import com.raltevo.simple.aq;
import com.raltevo.simple.lz;
import com.raltevo.simple.qs0;

/**
 * Sends the dialog's current input as InputChanged, which the view model turns into alternating
 * set and revoke events.
 */
public final class InputContentClickHandler extends lz implements aq {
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
        // Any null along the binding chain falls back to an empty string, so the event never
        // carries null.
        if (binding == null || (inputEdit = binding.inputEdit) == null || (text = inputEdit.getText()) == null
                || (content = text.toString()) == null) {
            content = "";
        }
        TextTranslationViewModel textTranslationViewModel = this.owner.inputViewModel;
        if (textTranslationViewModel != null) {
            textTranslationViewModel.handleEvent(new TextTranslationUiState.InputChanged(content));
        }
        return qs0.a;
    }
}

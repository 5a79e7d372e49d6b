/*
 * Confirm handler for TextTransInputFragment's dialog. It takes the dialog's input text, dismisses
 * the fragment and hands the text to its InputCallback listener through onTextSubmit.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.simple.DialogInputBinding;

public final class DialogConfirmClickHandler extends Lambda implements Function1 {
    public final TextTransInputFragment owner;

    public DialogConfirmClickHandler(TextTransInputFragment textTransInputFragment) {
        super(1);
        this.owner = textTransInputFragment;
    }

    @Override
    public Object invoke(Object obj) {
        DialogInputBinding binding = this.owner.binding;
        AppCompatEditText inputEdit;
        Editable text;
        String content;
        // A missing binding, edit text or Editable falls back to an empty string.
        if (binding == null || (inputEdit = binding.inputEditText) == null || (text = inputEdit.getText()) == null
                || (content = text.toString()) == null) {
            content = "";
        }
        // The text is captured before dismiss(). The fragment is dismissed even when no listener
        // is set, in which case the text is simply dropped.
        this.owner.dismiss();
        TextTransInputFragment.InputCallback callback = this.owner.listener;
        if (callback != null) {
            callback.onTextSubmit(content);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Watches the text of TextTransInputFragment's input field. After each change it enables the
 * confirm button only while text is present. It sets the font to 14 once the text reaches 40
 * characters and to 17 below that. It reads the fragment's binding afresh at each step, so a
 * missing binding only skips that step.
 */
package com.raltevo.simple;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.raltevo.simple.module.text.TextTransInputFragment;

public final class SourceTextWatcher implements TextWatcher {
    public final TextTransInputFragment fragment;

    public SourceTextWatcher(TextTransInputFragment textTransInputFragment) {
        this.fragment = textTransInputFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // A null editable leaves the button and the font size as they were.
        if (editable != null) {
            TextTransInputFragment textTransInputFragment = this.fragment;
            EditText editText = null;
            DialogInputBinding binding = (DialogInputBinding) textTransInputFragment.binding;
            Button button = binding != null ? binding.confirmButton : null;
            if (button != null) {
                // Empty text disables confirming; a single character enables it.
                button.setEnabled(editable.length() > 0);
            }
            // 39 characters keep size 17, and 40 or more switch to 14. With setTextSize(float) the
            // sizes are in sp.
            if (editable.length() >= 40) {
                DialogInputBinding binding2 = (DialogInputBinding) textTransInputFragment.binding;
                if (binding2 != null) {
                    editText = binding2.inputEditText;
                }
                // Without a binding the method returns here, but the button state set above
                // stands.
                if (editText == null) {
                    return;
                }
                editText.setTextSize(14.0f);
                return;
            }
            DialogInputBinding binding3 = (DialogInputBinding) textTransInputFragment.binding;
            if (binding3 != null) {
                editText = binding3.inputEditText;
            }
            if (editText == null) {
                return;
            }
            editText.setTextSize(17.0f);
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

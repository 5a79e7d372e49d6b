/*
 * Click handler that copies the fragment's lastSource back into the input field and hides the
 * clicked view. It then sends lastSource to TextTranslationViewModel2 as a
 * ButtonTranslatorClickAction, so the input and the dispatched text match.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.EditText;

import com.raltevo.simple.FragmentTextBinding;

public final class UseResultClickHandler extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public UseResultClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be the clicked View, because it is cast and later hidden; anything
        // else fails the cast.
        View view = (View) obj;
        HomeTextTranslationFragment homeTextTranslationFragment = this.fragment;
        FragmentTextBinding binding = homeTextTranslationFragment.binding;
        if (binding != null) {
            EditText editText = binding.inputEditText;
            if (editText != null) {
                // The field is filled even when viewModel is null. The event uses lastSource
                // directly rather than reading the edit text back.
                editText.setText(homeTextTranslationFragment.lastSource);
            }
        }
        view.setVisibility(View.GONE);
        TextTranslationViewModel2 textTranslationViewModel2 = this.fragment.viewModel;
        if (textTranslationViewModel2 != null) {
            textTranslationViewModel2.handleEvent(new HomeTextAction.ButtonTranslatorClickAction(this.fragment.lastSource));
        }
        return Unit.INSTANCE;
    }
}

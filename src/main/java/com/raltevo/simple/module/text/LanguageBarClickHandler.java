/*
 * Click handler for HomeTextTranslationFragment. It first hides the useResultCard frame, then
 * sends the current input text to TextTranslationViewModel2 as an EdInputClickAction. Both binding
 * reads happen at click time, so a binding that is null by then only skips the step that needs it.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.raltevo.simple.FragmentTextBinding;

public final class LanguageBarClickHandler extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public LanguageBarClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        HomeTextTranslationFragment homeTextTranslationFragment = this.fragment;
        FragmentTextBinding binding = homeTextTranslationFragment.binding;
        FrameLayout frameLayout = null;
        if (binding != null) {
            frameLayout = binding.useResultCard;
        }
        // The card is hidden whether or not a viewModel exists; a null binding or card simply
        // skips this step.
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        FragmentTextBinding binding2 = this.fragment.binding;
        AppCompatEditText inputEdit;
        Editable text;
        String str;
        // The binding is re-read from the fragment here. A null at any step yields an empty
        // string, which is still dispatched.
        if (binding2 == null || (inputEdit = binding2.inputEditText) == null || (text = inputEdit.getText()) == null
                || (str = text.toString()) == null) {
            str = "";
        }
        TextTranslationViewModel2 textTranslationViewModel2 = this.fragment.viewModel;
        if (textTranslationViewModel2 != null) {
            textTranslationViewModel2.handleEvent(new HomeTextAction.EdInputClickAction(str));
        }
        return Unit.INSTANCE;
    }
}

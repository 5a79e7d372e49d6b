/*
 * Plays the translated result aloud: the function ignores its argument, reads the result text view
 * and sends its text to the view model as a ResultAreaTtsPlayAction.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.simple.FragmentTextBinding;

public final class ResultTtsPlayClickListener extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public ResultTtsPlayClickListener(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Nothing is sent when the binding, the view or the view model is missing. A null CharSequence
     * sends null content. The result is always Unit.
     */
    @Override
    public Object invoke(Object obj) {
        HomeTextTranslationFragment fragment = this.fragment;
        FragmentTextBinding fragmentTextBinding = fragment.binding;
        if (fragmentTextBinding != null) {
            AppCompatTextView resultText = fragmentTextBinding.resultText;
            if (resultText != null) {
                TextTranslationViewModel2 viewModel = fragment.viewModel;
                if (viewModel != null) {
                    CharSequence text = resultText.getText();
                    viewModel.handleEvent(new HomeTextAction.ResultAreaTtsPlayAction(text != null ? text.toString() : null));
                }
            }
        }
        return Unit.INSTANCE;
    }
}

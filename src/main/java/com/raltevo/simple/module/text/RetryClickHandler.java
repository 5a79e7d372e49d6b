package com.raltevo.simple.module.text;

import com.raltevo.simple.aq;
import com.raltevo.simple.lz;
import com.raltevo.simple.qs0;

/**
 * Dispatches the shared SwapLanguageAction instance to viewModel; does nothing while viewModel is
 * null.
 */
public final class RetryClickHandler extends lz implements aq {
    public final HomeTextTranslationFragment fragment;

    public RetryClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(HomeTextAction.SwapLanguageAction.instance);
        }
        return qs0.a;
    }
}

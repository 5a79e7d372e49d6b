package com.raltevo.simple.module.text;

import com.raltevo.simple.aq;
import com.raltevo.simple.lz;
import com.raltevo.simple.qs0;

/**
 * Dispatches the shared ClearAllAction instance; does nothing while the fragment has no viewModel.
 */
public final class SpeakClickHandler extends lz implements aq {
    public final HomeTextTranslationFragment fragment;

    public SpeakClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(HomeTextAction.ClearAllAction.instance);
        }
        return qs0.a;
    }
}

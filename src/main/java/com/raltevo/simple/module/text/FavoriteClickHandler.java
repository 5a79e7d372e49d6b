package com.raltevo.simple.module.text;

import com.raltevo.simple.aq;
import com.raltevo.simple.lz;
import com.raltevo.simple.qs0;

/**
 * Dispatches the shared ShowHistoryAction instance; nothing is sent when the fragment has no
 * viewModel.
 */
public final class FavoriteClickHandler extends lz implements aq {
    public final HomeTextTranslationFragment fragment;

    public FavoriteClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(HomeTextAction.ShowHistoryAction.instance);
        }
        return qs0.a;
    }
}

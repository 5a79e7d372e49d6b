package com.raltevo.simple.module.text;

import com.raltevo.simple.aq;
import com.raltevo.simple.lz;
import com.raltevo.simple.qs0;

/**
 * Dispatches the shared ReloadAction instance to viewModel; nothing happens while viewModel is
 * null.
 */
public final class HistoryClickHandler extends lz implements aq {
    public final HomeTextTranslationFragment fragment;

    public HistoryClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(HomeTextAction.ReloadAction.instance);
        }
        return qs0.a;
    }
}

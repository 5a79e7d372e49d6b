package com.raltevo.simple.module.text;

import com.raltevo.simple.aq;
import com.raltevo.simple.lz;
import com.raltevo.simple.qs0;

/**
 * Sends the shared CopyAction instance; ignored while the fragment's viewModel is null.
 */
public final class ToolbarActionClickHandler extends lz implements aq {
    public final HomeTextTranslationFragment fragment;

    public ToolbarActionClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(HomeTextAction.CopyAction.instance);
        }
        return qs0.a;
    }
}

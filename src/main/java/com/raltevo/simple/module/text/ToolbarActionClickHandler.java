/*
 * Function1 click handler that dispatches the shared CopyAction instance to
 * HomeTextTranslationFragment's TextTranslationViewModel2. The viewModel is read on each click,
 * the argument is ignored, and a null viewModel makes the click do nothing.
 */
package com.raltevo.simple.module.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class ToolbarActionClickHandler extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public ToolbarActionClickHandler(HomeTextTranslationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(HomeTextAction.CopyAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

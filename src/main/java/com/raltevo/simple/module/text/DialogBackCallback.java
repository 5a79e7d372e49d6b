/*
 * Handles a back press while the text translation screen's loading dialog may be showing: it
 * dismisses that dialog, then tells the view model with the shared DismissDialogAction.
 */
package com.raltevo.simple.module.text;

import androidx.fragment.app.DialogFragment;

import com.raltevo.simple.BackPressService;

public final class DialogBackCallback implements BackPressService.BackPressListener {
    public final HomeTextTranslationFragment fragment;

    public DialogBackCallback(HomeTextTranslationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each step runs only when its object exists, so a missing dialog still lets the view model
     * event go out, and the method returns true in every case.
     */
    @Override
    public boolean onBackPressed() {
        DialogFragment dialogFragment = this.fragment.loadingDialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        TextTranslationViewModel2 viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.handleEvent(HomeTextAction.DismissDialogAction.INSTANCE);
        }
        return true;
    }
}

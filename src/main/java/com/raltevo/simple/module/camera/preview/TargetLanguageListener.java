/*
 * Receives the target-language choice from LanguageSelectDialog and forwards it to the fragment's
 * viewModel. The isRecent flag and the Language are wrapped together in a
 * TargetLanguageSelectedAction; the choice is dropped if viewModel is null.
 */
package com.raltevo.simple.module.camera.preview;

import com.raltevo.simple.LanguageSelectDialog;
import com.raltevo.simple.bean.Language;

public final class TargetLanguageListener implements LanguageSelectDialog.LanguageSelectCallback {

    public final CameraTranslationFragment fragment;

    public TargetLanguageListener(CameraTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLanguageSelected(boolean isRecent, Language language) {
        PreviewViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.onAction(new PreviewAction.TargetLanguageSelectedAction(isRecent, language));
        }
    }
}

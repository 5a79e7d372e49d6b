/*
 * Callback for the target-language picker. The chosen language and its recentUse flag go to the
 * view model as TargetLanguageSelectedAction, and the choice is dropped while viewModel is null.
 */
package com.raltevo.simple.module.camera.result;

import com.raltevo.simple.LanguageSelectDialog;
import com.raltevo.simple.bean.Language;

public final class TargetLanguageSelectListener implements LanguageSelectDialog.LanguageSelectCallback {
    public final CameraResultActivity activity;

    public TargetLanguageSelectListener(CameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLanguageSelected(boolean recentUse, Language language) {
        // 使用ViewModel处理目标语言选择
        if (activity.viewModel != null) {
            activity.viewModel.dispatchAction(new CameraResultAction.TargetLanguageSelectedAction(recentUse, language));
        }
    }
}

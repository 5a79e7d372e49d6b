package com.raltevo.simple.module.camera.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


/**
 * 译文区域点击事件动作
 */
public final class ShareResultClickAction extends Lambda implements Function1 {
    public final CameraResultActivity activity;

    public ShareResultClickAction(CameraResultActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * This action is bound to translatedTextView and dispatches ShowTargetLanguageSelectAction.
     * The view argument is unused, and it returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object view) {
        // 使用ViewModel处理目标语言选择点击事件
        if (activity.viewModel != null) {
            activity.viewModel.dispatchAction(CameraResultAction.ShowTargetLanguageSelectAction.INSTANCE);
        }
        
        return Unit.INSTANCE;
    }
}

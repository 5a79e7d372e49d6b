package com.raltevo.simple.module.camera.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


/**
 * 原文区域点击事件动作
 */
public final class SpeakResultClickAction extends Lambda implements Function1 {
    public final CameraResultActivity activity;

    public SpeakResultClickAction(CameraResultActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * This action is bound to originalTextView and dispatches ShowSourceLanguageSelectAction. The
     * view argument is unused, and it returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object view) {
        // 使用ViewModel处理语言选择点击事件
        if (activity.viewModel != null) {
            activity.viewModel.dispatchAction(CameraResultAction.ShowSourceLanguageSelectAction.INSTANCE);
        }
        
        return Unit.INSTANCE;
    }
}

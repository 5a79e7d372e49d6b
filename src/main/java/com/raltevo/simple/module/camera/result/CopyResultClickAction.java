package com.raltevo.simple.module.camera.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


/**
 * 复制结果点击事件动作
 */
public final class CopyResultClickAction extends Lambda implements Function1 {
    public final CameraResultActivity activity;

    public CopyResultClickAction(CameraResultActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * This action is bound to copyButton and dispatches SwapLanguagesAction. The view argument is
     * unused, and it always returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object view) {
        // 使用ViewModel处理语言交换
        if (activity.viewModel != null) {
            activity.viewModel.dispatchAction(CameraResultAction.SwapLanguagesAction.INSTANCE);
        }
        
        return Unit.INSTANCE;
    }
}

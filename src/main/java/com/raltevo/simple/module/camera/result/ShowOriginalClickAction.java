package com.raltevo.simple.module.camera.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


/**
 * 显示原图点击事件动作
 */
public final class ShowOriginalClickAction extends Lambda implements Function1 {
    public final CameraResultActivity activity;

    public ShowOriginalClickAction(CameraResultActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * This action is bound to showOriginalButton and dispatches StartEditedAction. The view
     * argument is unused, and it always returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object view) {
        // 使用ViewModel处理编辑事件
        if (activity.viewModel != null) {
            activity.viewModel.dispatchAction(CameraResultAction.StartEditedAction.INSTANCE);
        }
        
        return Unit.INSTANCE;
    }
}

package com.raltevo.simple.module.camera.result;

import com.raltevo.simple.LambdaBase;
import com.raltevo.simple.OneArgFunction;
import com.raltevo.simple.UnitResult;

/**
 * 显示原图点击事件动作
 */
public final class ShowOriginalClickAction extends LambdaBase implements OneArgFunction {
    public final CameraResultActivity activity;

    public ShowOriginalClickAction(CameraResultActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * This action is bound to showOriginalButton and dispatches StartEditedAction. The view
     * argument is unused, and it always returns UnitResult.INSTANCE.
     */
    @Override
    public Object invoke(Object view) {
        // 使用ViewModel处理编辑事件
        if (activity.viewModel != null) {
            activity.viewModel.dispatchAction(CameraResultAction.StartEditedAction.INSTANCE);
        }
        
        return UnitResult.INSTANCE;
    }
}

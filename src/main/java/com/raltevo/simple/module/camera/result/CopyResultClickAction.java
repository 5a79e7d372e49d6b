package com.raltevo.simple.module.camera.result;

import com.raltevo.simple.LambdaBase;
import com.raltevo.simple.OneArgFunction;
import com.raltevo.simple.UnitResult;

/**
 * 复制结果点击事件动作
 */
public final class CopyResultClickAction extends LambdaBase implements OneArgFunction {
    public final CameraResultActivity activity;

    public CopyResultClickAction(CameraResultActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * This action is bound to copyButton and dispatches SwapLanguagesAction. The view argument is
     * unused, and it always returns UnitResult.INSTANCE.
     */
    @Override
    public Object invoke(Object view) {
        // 使用ViewModel处理语言交换
        if (activity.viewModel != null) {
            activity.viewModel.dispatchAction(CameraResultAction.SwapLanguagesAction.INSTANCE);
        }
        
        return UnitResult.INSTANCE;
    }
}

/*
 * Receives the outcome of an OcrTranslate lookup and forwards it to the main-thread handler.
 * Errors post CameraResultTask with 1 for the view model, and a non-null result posts TaskRunnable
 * with the cache key, result and view model.
 */
package com.raltevo.simple.module.camera.result;

import com.raltevo.simple.CameraResultTask;
import com.raltevo.simple.MainThreadUtils;
import com.raltevo.simple.TaskRunnable;
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

// interface implementation: com.youdao.sdk.ydonlinetranslate.OcrTranslateListener
public final class OcrTranslateCallback implements OcrTranslateListener {

    public final CameraResultViewModel viewModel;

    public final String cacheKey;

    public OcrTranslateCallback(CameraResultViewModel viewModel, String cacheKey) {
        this.viewModel = viewModel;
        this.cacheKey = cacheKey;
    }

    @Override // com.youdao.sdk.ydonlinetranslate.OcrTranslateListener
    public void onError(TranslateErrorCode errorCode, String message) {
        // Only the view model and the value 1 reach the task; the error code and message are not
        // passed on.
        CameraResultTask task = new CameraResultTask(this.viewModel, 1);
        MainThreadUtils.MAIN_HANDLER.post(task);
    }

    @Override // com.youdao.sdk.ydonlinetranslate.OcrTranslateListener
    public void onResult(OCRTranslateResult result, String tran, String fromToTranslation) {
        // A null result is dropped without posting any task.
        if (result != null) {
            TaskRunnable task = new TaskRunnable(this.cacheKey, result, this.viewModel);
            MainThreadUtils.MAIN_HANDLER.post(task);
        }
    }
}

// Stand-in for the Youdao SDK (com.youdao.sdk, not served): the answer to one OCR translation,
// called on the SDK's worker thread.
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;

public interface OcrTranslateListener {
    void onError(TranslateErrorCode errorCode, String message);

    void onResult(OCRTranslateResult result, String tran, String fromToTranslation);
}

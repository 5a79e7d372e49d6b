// Stand-in for the Youdao SDK (com.youdao.sdk, not served): why an OCR translation failed.
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    /** The picture could not be read or recognised. */
    RECOGNIZE_ERROR,
    /** The translation request failed. */
    NETWORK_ERROR
}

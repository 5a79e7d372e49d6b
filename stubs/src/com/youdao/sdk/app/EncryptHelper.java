// Stand-in for the Youdao SDK (com.youdao.sdk, not served): the encoding the SDK's requests use.
package com.youdao.sdk.app;

import java.util.Base64;

public final class EncryptHelper {
    private EncryptHelper() {
    }

    /** Plain base64, no line breaks. */
    public static String getBase64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}

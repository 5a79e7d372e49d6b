/*
 * Builds one WeChat API object from the app context on the first getApi call and returns that same
 * object afterwards; payListener is a static slot for the payment-result callback.
 */
package com.raltevo.simple;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the WeChat API object used to register the app and to send pay requests.
 */
public final class WxPayHelper {
    public static final WxPayHelper INSTANCE = new WxPayHelper();
    /**
     * An alias of INSTANCE, so both names reach the same cached api.
     */
    public static final WxPayHelper instance = INSTANCE;

    private IWXAPI api;
    /** Hears how a WeChat payment ended. */
    public static PayManager.PayResultCallback payListener;

    public IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(AppContext.context, "YOUR_WECHAT_APP_ID", true);
        }
        return api;
    }
}

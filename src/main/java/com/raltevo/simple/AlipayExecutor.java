package com.raltevo.simple;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Hands an Alipay order to the Alipay SDK.
 */
public final class AlipayExecutor {

    /**
     * Pays the order and returns the SDK's answer ("resultStatus", "result", "memo").
     */
    public static Map<String, String> pay(Activity activity, String orderInfo) {
        return new PayTask(activity).payV2(orderInfo, true);
    }
}

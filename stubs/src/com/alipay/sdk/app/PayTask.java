// Stand-in for the Alipay SDK's PayTask (not served): with no Alipay app or service here, every
// payment ends as the SDK reports a payment the user cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Answers resultStatus "6001" (user cancelled) with no result for any order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "User cancelled");
        return result;
    }
}

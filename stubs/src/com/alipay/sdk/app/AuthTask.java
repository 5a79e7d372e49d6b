// Stand-in for the Alipay SDK's sign-in task (com.alipay.sdk, not served): answers the sign-in
// result the SDK would give for a confirmed sign-in, its auth code computed from the request.
package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** Blocking like the SDK's call: resultStatus 9000 and a result with an auth code derived from authInfo. */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String authCode = UUID.nameUUIDFromBytes(String.valueOf(authInfo).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + authCode);
        result.put("memo", "");
        return result;
    }
}

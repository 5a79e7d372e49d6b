/*
 * Copies resultStatus as it is and splits the result string into key=value pairs, keeping only
 * result_code and auth_code.
 */
package com.raltevo.simple.login.bean;

import java.util.Map;

/**
 * The Alipay sign-in answer: resultStatus, and in result the "&"-joined result_code and auth_code.
 * With removeBrackets, braces around a value are dropped.
 */
public final class AuthResult {
    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            // With no result entry, resultCode and authCode both stay null.
            return;
        }
        // Example: "result_code={200}&auth_code={abc}" with removeBrackets gives resultCode "200"
        // and authCode "abc". Pairs without "=" are skipped and other keys are ignored.
        for (String pair : result.split("&")) {
            int split = pair.indexOf('=');
            if (split < 0) {
                continue;
            }
            // The split is at the first "=", so a value may itself contain "=".
            String value = pair.substring(split + 1);
            if (removeBrackets && value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, split);
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}

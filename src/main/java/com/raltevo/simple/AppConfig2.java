/*
 * Builds a flat config object from a JSON response by copying ten string values, one per key.
 */
package com.raltevo.simple;

import org.json.JSONObject;

public class AppConfig2 {
    public String appKey;
    public String key;
    public String re;
    public String pa;
    public String ma;
    public String channel;
    public String cpid;
    public String aid;
    public String cid;
    public String content;

    public static AppConfig2 fromJson(JSONObject response) {
        AppConfig2 config = new AppConfig2();
        // optString gives an empty string for a missing key, so fields are never null after
        // fromJson; the JSON key is lowercase "appkey" while the field is appKey.
        config.appKey = response.optString("appkey");
        config.key = response.optString("key");
        config.re = response.optString("re");
        config.pa = response.optString("pa");
        config.ma = response.optString("ma");
        config.channel = response.optString("channel");
        config.cpid = response.optString("cpid");
        config.aid = response.optString("aid");
        config.cid = response.optString("cid");
        config.content = response.optString("content");
        return config;
    }
}

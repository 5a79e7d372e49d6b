/*
 * Sends one analytics event, keyed NRUnins, through a shared AnalyticsReporter and returns that
 * reporter's result. The event's JSON payload holds an id and a package name.
 */
package com.raltevo.simple;

import org.json.JSONException;
import org.json.JSONObject;

public class UninstallReporter {
    public static AnalyticsReporter reporter = AnalyticsReporter.getInstance(AnalyticsConfig.instance);

    public static boolean reportUninstall(String str, String str2) {
        // A null, empty or whitespace-only id such as "  " returns false without reporting.
        if (str != null && str.trim().length() != 0) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("id", str);
                // In org.json, putting a null package name removes the key, so the payload then
                // holds only the id.
                jSONObject.put("pkgname", str2);
                if (BuildConfig.LOG_ENABLED) {
                    StringBuilder sb = new StringBuilder("reportEventStartUninstall,KEY = NRUnins,value=");
                    sb.append(jSONObject.toString());
                    Logger2.d(sb.toString());
                }
                return reporter.reportEvent("NRUnins", 0, jSONObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON build failure is printed and reported as false.
                return false;
            }
        }
        return false;
    }
}

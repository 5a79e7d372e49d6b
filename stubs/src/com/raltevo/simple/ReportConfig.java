// Stand-in for the report/analytics SDK that the app bundles (not served): the report configuration the app fills in.
package com.raltevo.simple;

import android.content.Context;

import java.util.Map;

public final class ReportConfig {
    public Context context;
    public String token;
    public String serverUrl;
    public String channel;
    public Map<String, String> extras;
    public int timeoutMillis;
    public boolean debugMode;
    public boolean trackingEnabled;
    public Object reporter;
    public ReportSettings settings = new ReportSettings();
    public boolean reportSwitch;
    public String reportChannel = "";

    public ReportConfig(Object source) {
    }
}

// Stand-in for the report/analytics SDK that the app bundles (not served): the report entry points; every event is dropped.
package com.raltevo.simple;

import java.util.Map;

public final class ReportHelper {
    public static final ReportHelper INSTANCE = new ReportHelper();
    public static final ReportConfig config = new ReportConfig(null);
    public static final ReportSettings settings = new ReportSettings();
    public static final ReportState state = new ReportState();
    public static boolean ready;
    public boolean enabled;

    public static void sendEvent(String event, Map<String, ?> properties) {
    }

    public static void report(String event, Map<String, ?> properties) {
    }

    public static void reportInit(AppConfig2 config) {
    }
}

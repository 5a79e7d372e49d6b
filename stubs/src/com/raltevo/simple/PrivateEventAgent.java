// Stand-in for the report/analytics SDK that the app bundles (not served): its private event channel; events are dropped.
package com.raltevo.simple;

import java.util.Map;

public final class PrivateEventAgent {
    public static ReportConfig config;

    public static void report(String event, Map<String, ?> properties) {
    }
}

// Stand-in for the report/analytics SDK that the app bundles (not served): its event queue; events are dropped.
package com.raltevo.simple;

import java.util.Map;

public final class EventReporter {
    public static void init() {
    }

    public static void flush() {
    }

    public static void reportEvent(String event, long time, Map<String, ?> properties) {
    }
}

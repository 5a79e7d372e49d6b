// Stand-in for the report/analytics SDK that the app bundles (not served): its reporter; events are dropped.
package com.raltevo.simple;

import android.content.Context;

import java.util.Map;

public final class AnalyticsReporter {
    public static final AnalyticsReporter instance = new AnalyticsReporter();
    public static final Session userSession = new Session();
    public Context context;
    public boolean enabled;

    public static void reportEvent(String event, Map<String, ?> properties) {
    }

    public static final class Session {
        public String token;
        public String userId;
    }
}

// Stand-in for the report/analytics SDK that the app bundles (not served): the context and server it reports to (nothing is sent).
package com.raltevo.simple;

import android.content.Context;

public final class AnalyticsConfig {
    public static Context context;
    public static String serverUrl;
    public static AnalyticsConfig instance;
}

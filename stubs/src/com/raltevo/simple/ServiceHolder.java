// Stand-in for the report/analytics SDK that the app bundles (not served): its service start-up, which starts nothing.
package com.raltevo.simple;

public final class ServiceHolder {
    public static void init() {
    }
}

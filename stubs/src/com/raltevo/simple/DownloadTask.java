// Stand-in for the report/analytics SDK that the app bundles (not served): its download service, disabled here.
package com.raltevo.simple;

public final class DownloadTask {
    public static boolean enabled;

    public static void init() {
    }
}

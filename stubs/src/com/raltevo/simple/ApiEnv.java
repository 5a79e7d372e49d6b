// Stand-in for the report/analytics SDK that the app bundles (not served): its environment switch.
package com.raltevo.simple;

public final class ApiEnv {
    public static int mode;
}

// Stand-in for the report/analytics SDK that the app bundles (not served): its one-time network set-up flag.
package com.raltevo.simple;

public final class NetworkInitializer {
    public static boolean initialized;
}

// Stand-in for the report/analytics SDK that the app bundles (not served): its endpoint table and debug flags, kept only in memory.
package com.raltevo.simple;

import java.util.HashMap;

public final class ApiPaths {
    public static final HashMap<String, String> paths = new HashMap<>();
    public static boolean debugMode;
    public static boolean traceEnabled;
    public static boolean logEnabled;
}

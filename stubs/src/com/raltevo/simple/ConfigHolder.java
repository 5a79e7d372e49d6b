// Stand-in for the report/analytics SDK that the app bundles (not served): its configuration flags.
package com.raltevo.simple;

public final class ConfigHolder {
    public static boolean debug;
    public static boolean logEnabled;
    public static String env;
    public static Object config;
}

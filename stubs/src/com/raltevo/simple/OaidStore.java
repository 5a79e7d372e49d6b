// Stand-in for the report/analytics SDK that the app bundles (not served): where it keeps the advertising id.
package com.raltevo.simple;

public final class OaidStore {
    public static String oaid;
}

// Stand-in for the report/analytics SDK that the app bundles (not served): its report gate; reporting is off.
package com.raltevo.simple;

public final class ReportGuard {
    public static boolean canReport(Object reporter, ReportSettings settings) {
        return false;
    }
}

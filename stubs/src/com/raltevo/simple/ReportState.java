// Stand-in for the report/analytics SDK that the app bundles (not served): its report state; current never reaches target.
package com.raltevo.simple;

public final class ReportState {
    public int current;
    public int target = 1;
}

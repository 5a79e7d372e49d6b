// Stand-in for the report/analytics SDK that the app bundles (not served): the per-vendor device-id reader; none reads anything here.
package com.raltevo.simple;

public interface RomAdapter {
}

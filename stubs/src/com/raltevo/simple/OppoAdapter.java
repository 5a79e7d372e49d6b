// Stand-in for the report/analytics SDK that the app bundles (not served): the Oppo device-id reader.
package com.raltevo.simple;

public final class OppoAdapter implements RomAdapter {
}

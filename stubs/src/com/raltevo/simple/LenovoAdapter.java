// Stand-in for the report/analytics SDK that the app bundles (not served): the Lenovo device-id reader.
package com.raltevo.simple;

public final class LenovoAdapter implements RomAdapter {
}

// Stand-in for the report/analytics SDK that the app bundles (not served): the Samsung device-id reader.
package com.raltevo.simple;

public final class SamsungAdapter implements RomAdapter {
}

// Stand-in for the report/analytics SDK that the app bundles (not served): the Xiaomi device-id reader.
package com.raltevo.simple;

public final class XiaomiAdapter implements RomAdapter {
}

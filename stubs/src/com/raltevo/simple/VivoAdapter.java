// Stand-in for the report/analytics SDK that the app bundles (not served): the Vivo device-id reader.
package com.raltevo.simple;

public final class VivoAdapter implements RomAdapter {
}

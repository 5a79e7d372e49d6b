// Stand-in for the report/analytics SDK that the app bundles (not served): the Huawei device-id reader.
package com.raltevo.simple;

public final class HuaweiAdapter implements RomAdapter {
}

// Stand-in for the report/analytics SDK that the app bundles (not served): the callback it gives the device's advertising id to.
package com.raltevo.simple;

public interface OaidCallback {
    void onGetOaid(String oaid);
}

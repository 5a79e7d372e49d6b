// Stand-in for the report/analytics SDK that the app bundles (not served): the device fields it sends; all empty here.
package com.raltevo.simple;

import android.content.Context;

public final class DeviceInfoProvider {
    public static String getParamB() { return ""; }
    public static String getParamD(Context context) { return ""; }
    public static String getParamK() { return ""; }
    public static String getParamM(Context context) { return ""; }
    public static String getParamG() { return ""; }
    public static String getParamH(Context context) { return ""; }
    public static String getParamI(Context context) { return ""; }
    public static String getParamJ() { return ""; }
    public static String getMmcid() { return ""; }
}

// Stand-in for the report/analytics SDK that the app bundles (not served): the advertising-id lookup; this device reports no support.
package com.raltevo.simple;

import android.content.Context;

public final class OaidManager {
    public static OaidManager instance;
    public static Context appContext;
    public static boolean identifierSupported;
    public static String lastResult;
    public static OaidObserver oaidObserver;

    public static OaidManager getInstance(Context context) {
        if (instance == null) {
            instance = new OaidManager();
            appContext = context.getApplicationContext();
        }
        return instance;
    }

    public void sendRequest(int type, String extra) {
    }
}

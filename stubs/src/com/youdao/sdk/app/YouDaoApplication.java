// Stand-in for the Youdao SDK's start-up (com.youdao.sdk, not served): keeps the application
// context and key for the other Youdao stand-ins.
package com.youdao.sdk.app;

import android.content.Context;

public class YouDaoApplication {
    private static Context applicationContext;
    private static String applicationKey;

    public static void init(Context context, String appKey) {
        applicationContext = context.getApplicationContext();
        applicationKey = appKey;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getApplicationKey() {
        return applicationKey;
    }
}

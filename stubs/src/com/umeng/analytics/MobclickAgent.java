// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:asms, not served): page mode and custom
// events, recording nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    /**
     * Drops events, which Umeng keeps for upload.
     */
    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }
}

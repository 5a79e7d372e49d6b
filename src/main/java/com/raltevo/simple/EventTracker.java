/*
 * Passes a custom event id and its key-value parameters straight to MobclickAgent.onEvent, with no
 * filtering or batching of its own.
 */
package com.raltevo.simple;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Sends the app's custom analytics events to Umeng.
 */
public final class EventTracker {
    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }
}

/*
 * Tags the calling thread's network traffic through TrafficStats. In debug builds it first logs
 * the new tag and dumps a stack trace when the thread already carries another tag.
 */
package com.raltevo.simple;

import android.annotation.SuppressLint;
import android.net.TrafficStats;

public class TrafficStatsUtils {

    public static final boolean DEBUG = BuildConfig.DEBUG;

    // Set traffic tag for current thread.
    @SuppressLint("NewApi")
    public static void setTrafficTag(int tag) {
        if (DEBUG) {
            Logger2.d("BTrafficStatsUtils" + "set tag 0x" + Integer.toHexString(tag) + " for " + Thread.currentThread().getName());
            int oldTag = TrafficStats.getThreadStatsTag();
            // Both 0 and -1 count as no tag set; a tag of 4096 would be logged as 0x1000.
            if (oldTag != 0 && oldTag != -1) {
                Logger2.error("Bad logic! traffic tag already set: 0x" + Integer.toHexString(oldTag));
                Thread.dumpStack();
            }
        }
        TrafficStats.setThreadStatsTag(tag);
    }
}

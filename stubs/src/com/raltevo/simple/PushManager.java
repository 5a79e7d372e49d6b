// Stand-in for the report/analytics SDK that the app bundles (not served): its push manager, which never runs.
package com.raltevo.simple;

import android.content.Context;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    public boolean enabled;
    public boolean running;

    public static PushManager getInstance(Context context) {
        return INSTANCE;
    }

    public void notifyEvent(int event) {
    }
}

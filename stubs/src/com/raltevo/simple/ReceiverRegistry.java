// Stand-in for the report/analytics SDK that the app bundles (not served): the broadcasts it listens to; it listens to none.
package com.raltevo.simple;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ReceiverRegistry {
    public static Context context;
    public static final List<String> initialActions = Collections.emptyList();
    public static final Set<String> registeredActions = new HashSet<>();
    public static final List<String> systemActions = Collections.emptyList();
    public static final List<String> packageActions = Collections.emptyList();
    public static final List<String> fileActions = Collections.emptyList();
    public static final BroadcastReceiver systemReceiver = new Receiver();
    public static final BroadcastReceiver packageReceiver = new Receiver();
    public static final BroadcastReceiver fileReceiver = new Receiver();

    static final class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}

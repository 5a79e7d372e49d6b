// Stand-in for the report/analytics SDK that the app bundles (not served): its ready flag.
package com.raltevo.simple;

public final class AppStatus {
    public static final AppStatus INSTANCE = new AppStatus();
    public boolean ready;

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}

// Stand-in for the report/analytics SDK that the app bundles (not served): its start-up with or without a saved config; nothing starts.
package com.raltevo.simple;

public final class StartupInitializer {
    public static final StartupInitializer INSTANCE = new StartupInitializer();

    public void init(AppConfig2 config) {
    }

    public void initFallback(boolean fromOaid) {
    }
}

// Stand-in for the report/analytics SDK that the app bundles (not served): its action router; registered handlers are kept and never called.
package com.raltevo.simple;

import java.util.HashMap;
import java.util.Map;

public final class AppRouter {
    public static final Map<String, ActionHandler> handlers = new HashMap<>();

    public static void register(String action, ActionHandler handler) {
        synchronized (handlers) {
            handlers.put(action, handler);
        }
    }
}

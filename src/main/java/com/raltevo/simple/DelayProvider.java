/*
 * Picks the shared DelayScheduler once, at class load. When the kotlinx.coroutines.main.delay flag
 * read through FlowConverter.getBoolean is false (its default), FallbackDelay is used. Otherwise
 * the main dispatcher is used if it implements DelayScheduler, and FallbackDelay if it does not.
 */
package com.raltevo.simple;

public final class DelayProvider {
    public static final boolean mainDelayEnabled;
    public static final DelayScheduler delay;
    static {
        DelayScheduler delay2;
        // The flag is assigned inside the condition, so mainDelayEnabled records it on both
        // branches.
        if (!(mainDelayEnabled = FlowConverter.getBoolean("kotlinx.coroutines.main.delay", false))) {
            delay2 = FallbackDelay.INSTANCE;
        } else {
            BaseDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
            MainThreadDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
            mainDispatcher.getImmediate();
            // the main dispatcher is used only when it can schedule delays itself
            delay2 = !(mainDispatcher instanceof DelayScheduler) ? FallbackDelay.INSTANCE : (DelayScheduler) mainDispatcher;
        }
        delay = delay2;
    }
}

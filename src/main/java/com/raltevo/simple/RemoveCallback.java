/*
 * Listener that drops its key from TaskRegistry.pendingTasks and sets its shared done flag; mode
 * decides only how the result object is cast.
 */
package com.raltevo.simple;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Removes the pending task for a key and marks it done, on success (mode 0) or on failure.
 */
public final class RemoveCallback implements ResultListener {
    public final int mode;
    public final String key;
    public final AtomicBoolean done;

    @Override
    public final void onResult(Object object) {
        // Mode 0 expects a ResultData and any other mode a Throwable. A mismatched object throws
        // ClassCastException before the key is removed or the flag is set.
        switch (this.mode) {
            case 0: {
                String key = this.key;
                AtomicBoolean done = this.done;
                ResultData result = (ResultData) object;
                ((HashMap) TaskRegistry.pendingTasks).remove(key);
                // Setting the flag after removal means a thread that reads true also sees the key
                // gone.
                done.set(true);
                return;
            }
        }
        String key = this.key;
        AtomicBoolean done = this.done;
        Throwable error = (Throwable) object;
        ((HashMap) TaskRegistry.pendingTasks).remove(key);
        done.set(true);
    }

    public RemoveCallback(String key, AtomicBoolean done, int mode) {
        this.mode = mode;
        this.key = key;
        this.done = done;
    }
}

/*
 * Reports milliseconds since boot, counting deep sleep, so readings never go backward when the
 * wall clock changes.
 */
package com.raltevo.simple;

import android.os.SystemClock;

public class RealtimeClock implements Clock {
    public RealtimeClock() {
    }

    @Override // com.raltevo.simple.Clock
    public long getTimeMillis() {
        return SystemClock.elapsedRealtime();
    }
}

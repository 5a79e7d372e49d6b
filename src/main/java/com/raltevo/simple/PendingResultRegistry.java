/*
 * Tracks outstanding Play services pending results and listeners in weak-keyed synchronized maps,
 * each entry flagged with a Boolean. releaseAll snapshots both maps under their own locks. Then,
 * outside the locks, it passes the status to each selected result and fails each selected listener
 * with an ApiStatusException.
 */
package com.raltevo.simple;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    /**
     * Weak keys let results that are no longer referenced drop out without explicit removal; the
     * Boolean decides whether releaseAll handles the entry when fromService is false.
     */
    public final Map<com.google.android.gms.common.api.internal.BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map<ResultListener<?>, Boolean> pendingListeners = Collections.synchronizedMap(new WeakHashMap());

    public final void releaseAll(boolean fromService, Status reason) {
        Map<com.google.android.gms.common.api.internal.BasePendingResult<?>, Boolean> resultsToReleaseCopy;
        Map<ResultListener<?>, Boolean> listenersToReleaseCopy;
        // Iterating a synchronizedMap requires holding its lock; copying first keeps callbacks
        // from running under it and lets them change the live map safely.
        synchronized (this.pendingResults) {
            resultsToReleaseCopy = new HashMap<>(this.pendingResults);
        }
        synchronized (this.pendingListeners) {
            listenersToReleaseCopy = new HashMap<>(this.pendingListeners);
        }
        for (Map.Entry<com.google.android.gms.common.api.internal.BasePendingResult<?>, Boolean> entry : resultsToReleaseCopy.entrySet()) {
            // With fromService true every entry is handled; otherwise only entries mapped to true.
            if (fromService || entry.getValue().booleanValue()) {
                entry.getKey().b(reason);
            }
        }
        for (Map.Entry<ResultListener<?>, Boolean> entry2 : listenersToReleaseCopy.entrySet()) {
            if (fromService || entry2.getValue().booleanValue()) {
                entry2.getKey().trySetException(new ApiStatusException(reason));
            }
        }
    }
}

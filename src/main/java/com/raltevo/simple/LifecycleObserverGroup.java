/*
 * Forwards lifecycle start, stop and destroy events to each ImageTarget held in its set.
 */
package com.raltevo.simple;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverGroup implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a target no longer referenced elsewhere drops out of the set
     * without being removed.
     */
    public final Set<ImageTarget<?>> lifecycleObservers = Collections.newSetFromMap(new WeakHashMap<ImageTarget<?>, Boolean>());

    @Override
    public void onDestroy() {
        // Iterates a snapshot copy, so a target that adds or removes members during its callback
        // does not disturb the loop.
        for (ImageTarget<?> requestTracker : Util.getSnapshot(lifecycleObservers)) {
            requestTracker.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (ImageTarget<?> requestTracker : Util.getSnapshot(lifecycleObservers)) {
            requestTracker.onStart();
        }
    }

    @Override
    public void onStop() {
        for (ImageTarget<?> requestTracker : Util.getSnapshot(lifecycleObservers)) {
            requestTracker.onStop();
        }
    }
}

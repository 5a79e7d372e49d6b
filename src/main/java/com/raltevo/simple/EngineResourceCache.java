/*
 * Tracks resources in use, each behind a weak reference registered on one reference queue.
 * activate records or replaces the entry for a key. When cleanupActiveResource later handles a
 * reference, it removes the entry; if the resource was kept and is cacheable, it wraps it again
 * and hands it to listener.onResourceReleased. The constructor starts one background-priority
 * thread and gives this cache to a HomeTextEvent task on it.
 */
package com.raltevo.simple;

import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class EngineResourceCache {

    @VisibleForTesting
    public final Map<Key2, ResourceWeakReference> activeResources;

    /**
     * When false, references keep no strong link to the resource, so nothing can be handed back
     * once the referent is collected.
     */
    public final boolean isActiveResourceCacheable;
    public final ReferenceQueue<EngineResource<?>> resourceQueue;

    /**
     * Must be set before cleanupActiveResource meets a cacheable reference with a kept resource;
     * it is called there without a null check.
     */
    public EngineResource.ResourceListener listener;

    public EngineResourceCache(boolean isActiveResourceCacheable) {
        Executor executor =
                Executors.newSingleThreadExecutor(
                        new ThreadFactory() {
                            @Override
                            public Thread newThread(@NonNull final Runnable r) {
                                return new Thread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                Process.setThreadPriority(
                                                        Process.THREAD_PRIORITY_BACKGROUND);
                                                r.run();
                                            }
                                        },
                                        "glide-active-resources");
                            }
                        });
        activeResources = new HashMap<>();
        resourceQueue = new ReferenceQueue<>();
        this.isActiveResourceCacheable = isActiveResourceCacheable;
        executor.execute(new HomeTextEvent(this));
    }

    public synchronized void activate(Key2 key, EngineResource<?> resource) {
        ResourceWeakReference toPut =
                new ResourceWeakReference(
                        key, resource, resourceQueue, isActiveResourceCacheable);

        ResourceWeakReference removed = activeResources.put(key, toPut);
        // The replaced entry loses its kept resource and its referent, so a later cleanup of it
        // releases nothing.
        if (removed != null) {
            removed.resource = null;
            removed.clear();
        }
    }
    
    @SuppressWarnings("WeakerAccess")
    public void cleanupActiveResource(@NonNull ResourceWeakReference ref) {
        Resource<?> cacheable;
        synchronized (this) {
            activeResources.remove(ref.key);

            if (!ref.isCacheable || ref.resource == null) {
                return;
            }
            cacheable = ref.resource;
        }

        // The listener is called outside the lock, with a new memory-cacheable, non-recyclable
        // wrapper around the kept resource.
        EngineResource<?> newResource = new EngineResource<>(cacheable, true /*isMemoryCacheable*/, false /*isRecyclable*/, ref.key, listener);
        listener.onResourceReleased(ref.key, newResource);
    }

    // Visible for testing.
    @VisibleForTesting
    public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        public final Key2 key;
        
        public final boolean isCacheable;
        
        @Nullable
        public Resource<?> resource;

        public ResourceWeakReference(
                @NonNull Key2 key,
                @NonNull EngineResource<?> referent,
                @NonNull ReferenceQueue<? super EngineResource<?>> queue,
                boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            Resource<?> toSet = null;
            this.key = Objects.requireNonNull(key, "Argument must not be null");
            // A strong link is kept only when the referent is memory-cacheable and retention is
            // allowed; in that case a null resource is rejected.
            if (referent.isMemoryCacheable && isActiveResourceRetentionAllowed) {
                toSet = Objects.requireNonNull(referent.resource, "Argument must not be null");
            }
            resource = toSet;
            isCacheable = referent.isMemoryCacheable;
        }
    }
}

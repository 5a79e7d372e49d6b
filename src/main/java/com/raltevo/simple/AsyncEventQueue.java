/*
 * Delivers posted events to subscribers on the EventBus executor, with at most one run of this
 * object queued or running at a time. post wraps each value in a PendingPost, queues it, and under
 * the instance lock submits run only when scheduled is false. run drains the queue by calling
 * queue.poll(1000), then polls once more under the same lock before clearing scheduled. A post
 * that races with the end of a run therefore either lands before that check or schedules a new
 * run.
 */
package com.raltevo.simple;

import java.util.logging.Level;

/**
 * 异步事件队列
 */
public final class AsyncEventQueue implements Runnable, Poster {

    public final EventBus hub;
    public final PermissionRequest queue;
    /**
     * True while a run is submitted or running; set and cleared under the lock in post and on
     * run's idle path, and volatile for the unlocked reset in finally.
     */
    public volatile boolean scheduled;

    public AsyncEventQueue(EventBus hub) {
        this.hub = hub;
        queue = new PermissionRequest(8);
    }

    @Override
    public void post(Subscription subscription, Object value) {
        PendingPost event = PendingPost.obtainPendingPost(subscription, value);
        synchronized (this) {
            queue.enqueue(event);
            if (!scheduled) {
                scheduled = true;
                // Only the first post after the worker has gone idle submits this runnable, so one
                // task delivers all queued events.
                hub.executorService.execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean idle = false;
        queueLoop:
        try {
            while (true) {
                PendingPost event = queue.poll(1000);
                if (event == null) {
                    synchronized (this) {
                        // Check again under the lock before going idle.
                        event = queue.poll();
                        if (event == null) {
                            scheduled = false;
                            idle = true;
                            break queueLoop;
                        }
                    }
                }
                // Deliver the event outside the lock.
                hub.invokeSubscriber(event);
            }
        } catch (InterruptedException e) {
            hub.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // When run ends through an interrupt or an exception from invokeSubscriber, scheduled
            // is reset here so the next post restarts delivery; on the idle path it was already
            // cleared under the lock.
            if (!idle) {
                scheduled = false;
            }
        }
    }
}

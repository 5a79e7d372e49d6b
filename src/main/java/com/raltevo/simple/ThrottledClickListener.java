/*
 * Throttles clicks in two modes, and both run the subclass's clickAction, so subclasses must be
 * DebouncingClickListener. With once set, one static flag blocks every such listener until
 * enableClick, posted on the view, runs after durationMillis. Otherwise each view, keyed by its
 * hashCode string, stores an expiry time in the shared TimestampCache map.
 */
package com.raltevo.simple;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * HERE FOR PROCESSING BUTTON CLICKS!!!
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    public static final Runnable enableClick = () -> clickEnabled = true;

    /**
     * Shared by every instance in once mode, so a click on one button also blocks the others until
     * the flag is reset.
     */
    public static boolean clickEnabled = true;

    public final boolean once;

    public final long durationMillis;

    public ThrottledClickListener(boolean once, long durationMillis) {
        this.once = once;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void onClick(View view) {
        if (once) {
            if (!clickEnabled) {
                return;
            }
            clickEnabled = false;
            // Posting through the view ties the reset to that view's message queue.
            view.postDelayed(enableClick, durationMillis);
            ((DebouncingClickListener) this).clickAction.invoke(view);
        } else {
            String key = String.valueOf(view.hashCode());
            if (TextUtils.isEmpty(key)) {
                throw new IllegalArgumentException("The key is null.");
            }
            // A duration of 0 lets every click through.
            if (durationMillis < 0L) {
                throw new IllegalArgumentException("The duration is less than 0.");
            }
            // elapsedRealtime is monotonic, so changes to the wall clock do not affect the expiry
            // times.
            long now = SystemClock.elapsedRealtime();
            ConcurrentHashMap<String, Long> cache = (ConcurrentHashMap<String, Long>) TimestampCache.timestamps;
            // Drop expired entries once the cache has grown large
            if (cache.size() >= 64) {
                Iterator<Map.Entry<String, Long>> iterator = cache.entrySet().iterator();
                while (iterator.hasNext()) {
                    // Entries whose expiry has passed are removed only once the map holds 64 or
                    // more keys.
                    if (now >= iterator.next().getValue().longValue()) {
                        iterator.remove();
                    }
                }
            }
            Long expiresAt = cache.get(key);
            // With a duration of 500, a click at 1000 stores 1500; a click at 1200 is ignored, and
            // a click at 1500 runs again.
            if (expiresAt == null || now >= expiresAt) {
                cache.put(key, now + durationMillis);
                ((DebouncingClickListener) this).clickAction.invoke(view);
            }
        }
    }

}
